/*
 * Turns each nullable user from the source flow into a profile UI model and passes it to the
 * downstream collector.
 */
package com.brameren.luedu.ui.profile

import com.brameren.luedu.domain.entity.user.User
import com.brameren.luedu.ui.profile.models.ProfileUiModel

import kotlinx.coroutines.flow.FlowCollector

internal class ProfileUiModelCollector(
  private val downstream: FlowCollector<ProfileUiModel>,
  private val flow: ProfileUiModelFlow
) : FlowCollector<User?> {

  override suspend fun emit(value: User?) {
    val uiModel = when (value) {
      null -> ProfileUiModel.GuestUiModel(items = flow.viewModel._profileItems)
      else -> with(flow.viewModel) {
        // `with` brings the view model's `User.toUiModel` extension into scope.
        value.toUiModel()
      }
    }
    downstream.emit(uiModel)
  }

}
