/*
 * Builds the profile screen's state from two inputs: the current-user flow and logout requests.
 * Each user value from `GetCurrentUser` goes through `ProfileUiModelFlow` and
 * `ProfileUiModelCollector`, which call back into `_profileItems` or `toUiModel`, and the result
 * is exposed as `currentUser` LiveData. A `logout` call only pushes an event onto `viewEvents`.
 * The Rx pipeline subscribed in `init` reacts to that event by updating `profileState` and
 * emitting a one-off effect through `create`.
 */
package com.brameren.luedu.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.brameren.luedu.R
import com.brameren.luedu.core.rx.AppSchedulers
import com.brameren.luedu.domain.entity.user.StudentUser
import com.brameren.luedu.domain.entity.user.User
import com.brameren.luedu.domain.usecase.auth.GetCurrentUser
import com.brameren.luedu.domain.usecase.auth.LogoutUser
import com.brameren.luedu.ui.base.viewmodel.BaseViewModel
import com.brameren.luedu.ui.extensions.errorMessage
import com.brameren.luedu.ui.profile.models.ProfileAction
import com.brameren.luedu.ui.profile.models.ProfileItemUiModel
import com.brameren.luedu.ui.profile.models.ProfileUiModel

import io.reactivex.rxjava3.disposables.Disposable

import kotlinx.coroutines.flow.Flow

class ProfileViewModel(
  getCurrentUser: GetCurrentUser,
  private val logoutUser: LogoutUser,
  private val schedulers: AppSchedulers
) : BaseViewModel() {

  /**
   * Entries shown to guests and signed-in users alike; both lists below begin with these six, in
   * this order.
   */
  private val _commonItems = listOf(
    ProfileItemUiModel.ProfileActionUiModel(
      action = ProfileAction.ABOUT_APP,
      icon = R.drawable.ic_baseline_info_24,
      title = R.string.profile_about_app
    ),
    ProfileItemUiModel.ProfileActionUiModel(
      action = ProfileAction.NOTIFICATIONS,
      icon = R.drawable.ic_baseline_notifications_24,
      title = R.string.profile_notifications
    ),
    ProfileItemUiModel.ProfileActionUiModel(
      action = ProfileAction.SOUND,
      icon = R.drawable.ic_baseline_music_note_24,
      title = R.string.profile_sound_settings
    ),
    ProfileItemUiModel.ProfileActionUiModel(
      action = ProfileAction.LOCALE,
      icon = R.drawable.ic_baseline_font_download_24,
      title = R.string.profile_locale
    ),
    ProfileItemUiModel.ProfileActionUiModel(
      action = ProfileAction.PRIVACY,
      icon = R.drawable.ic_baseline_lock_24,
      title = R.string.profile_privacy
    ),
    ProfileItemUiModel.ProfileActionUiModel(
      action = ProfileAction.TERMS,
      icon = R.drawable.ic_baseline_book_24,
      title = R.string.profile_terms
    ),
  )

  /**
   * Guest list: the common entries, then the app-info row. It is internal so the collector can
   * read it when the user is null.
   */
  internal val _profileItems = _commonItems + listOf<ProfileItemUiModel>(
    ProfileItemUiModel.AppInfoUiModel
  )

  /**
   * Signed-in list inserts the database-version check and logout before the app-info row, so app
   * info stays last in both lists.
   */
  private val _loggedInItems: List<ProfileItemUiModel> = _commonItems + listOf(
    ProfileItemUiModel.ProfileActionUiModel(
      action = ProfileAction.DB_VERSION,
      icon = R.drawable.ic_baseline_system_update_alt_24,
      title = R.string.profile_check_db_version
    ),
    ProfileItemUiModel.ProfileActionUiModel(
      action = ProfileAction.LOGOUT,
      icon = R.drawable.outline_logout_24,
      title = R.string.profile_logout
    ),
    ProfileItemUiModel.AppInfoUiModel
  )

  /**
   * Each emission, including null for no user, is mapped to a guest or authenticated model, and
   * collection runs in the view model's scope.
   */
  val currentUser: LiveData<ProfileUiModel> = getCurrentUser().toUiModelFlow().asLiveData(viewModelScope.coroutineContext)

  private val _profileState = MutableLiveData<ProfileState>()
  internal val profileState: LiveData<ProfileState> = _profileState

  init {
    // The logout pipeline is built and subscribed once, at construction, so it is in place before
    // any `logout` call pushes an event.
    subscribe(registerLogoutDisposable())
  }

  fun logout() {
    // Only posts the event; state changes and effects come from the pipeline built in
    // `registerLogoutDisposable`.
    viewEvents.onNext(ProfileEvent.LogoutUserEvent)
  }

  private fun Flow<User?>.toUiModelFlow(): Flow<ProfileUiModel> = ProfileUiModelFlow(this, this@ProfileViewModel)

  /**
   * Joins the non-empty first, middle and last names with spaces: "Ana", "", "Lee" gives "Ana
   * Lee". If all three are empty, the joined string becomes null and `username` is used.
   * `schoolName` is filled only for a `StudentUser`, otherwise null.
   */
  internal fun User.toUiModel(): ProfileUiModel.AuthenticatedUiModel {
    val studentUser = this as? StudentUser
    return ProfileUiModel.AuthenticatedUiModel(
      items = _loggedInItems,
      name = listOf(
        firstName, middleName, lastName
      ).filter { it.isNotEmpty() }.joinToString(separator = " ")
        .run { ifEmpty { null } } ?: username,
      schoolName = studentUser?.schoolName
    )
  }

  /**
   * For each logout event, state becomes Loading, then `logoutUser` runs on the io scheduler and
   * its result is handled on the ui scheduler.
   */
  private fun registerLogoutDisposable(): Disposable = viewEvents
    .ofType(ProfileEvent.LogoutUserEvent::class.java)
    .doOnNext { _profileState.value = ProfileState.Loading }
    .flatMapSingle {
      logoutUser()
        .subscribeOn(schedulers.io)
        .observeOn(schedulers.ui)
        .doOnSuccess { result ->
          when {
            // On success the state becomes Loaded with null and the logged-out effect is emitted.
            result.isSuccess -> {
              _profileState.value = ProfileState.Loaded(null)
              create(ProfileEffects.OnUserLoggedOut)
            }
            else -> {
              // On failure the same message, which may be null, feeds both the Error state and the
              // failure effect.
              val errorMessage = result.errorMessage()
              _profileState.value = errorMessage.mapErrorState()
              create(errorMessage.mapErrorEffect())
            }
          }
        }
    }.subscribe({}, {})

  /**
   * Both mappers pass the nullable message through unchanged.
   */
  private fun String?.mapErrorState(): ProfileState = ProfileState.Error(message = this)

  private fun String?.mapErrorEffect(): ProfileEffects = ProfileEffects.OnUserLogoutFailure(this)

}
