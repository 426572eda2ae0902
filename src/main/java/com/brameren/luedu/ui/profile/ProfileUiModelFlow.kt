package com.brameren.luedu.ui.profile

import com.brameren.luedu.domain.entity.user.User
import com.brameren.luedu.ui.profile.models.ProfileUiModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each emitted user (or no user) to the matching profile UI model. */
internal class ProfileUiModelFlow(
  private val source: Flow<User?>,
  val viewModel: ProfileViewModel
) : Flow<ProfileUiModel> {

  /**
   * Nothing runs until collected; each collection starts a new collection of source with a fresh
   * mapping collector.
   */
  override suspend fun collect(collector: FlowCollector<ProfileUiModel>) {
    source.collect(ProfileUiModelCollector(downstream = collector, flow = this))
  }

}
