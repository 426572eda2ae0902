/*
 * Loads the current user for the profile edit screen and publishes Loading, then Loaded or Error,
 * through profileState. Form submission is handled by the FormViewModel base class with
 * SubmitEditProfile.
 */
package com.brameren.luedu.ui.profile.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brameren.luedu.core.rx.AppSchedulers
import com.brameren.luedu.domain.usecase.auth.LoadCurrentUser
import com.brameren.luedu.ui.extensions.errorMessage
import com.brameren.luedu.ui.form.FormViewModel
import com.brameren.luedu.ui.profile.edit.domain.SubmitEditProfile
import io.reactivex.rxjava3.core.Single

class EditProfileViewModel(
    private val loadCurrentUser: LoadCurrentUser,
    submitForm: SubmitEditProfile,
    private val schedulers: AppSchedulers
) : FormViewModel(submitForm, schedulers) {

    private val _profileState = MutableLiveData<EditProfileState>()
    val profileState: LiveData<EditProfileState>
        get() = _profileState

    /**
     * Pass afterUpdate = true to reload after a submit. The reload then also emits a success or
     * failure effect, as well as refreshing the state. The flag is wrapped in Single.just so that
     * Loading is set before loadCurrentUser is subscribed.
     */
    fun loadProfile(afterUpdate: Boolean = false) {
        subscribe(
            Single.just(afterUpdate)
                .doOnSuccess {
                    // Observers see Loading before the fetch begins.
                    _profileState.value = EditProfileState.Loading
                }
                .flatMap { showUpdateMessages ->
                    loadCurrentUser()
                        .subscribeOn(schedulers.io)
                        .observeOn(schedulers.ui)
                        .doOnSuccess { result ->
                            if (result.isSuccess) {
                                // Effects are raised only for reloads that follow an update; a
                                // plain load just sets the state.
                                if (showUpdateMessages) {
                                    create(EditProfileEffect.ShowUpdateSuccess)
                                }
                                _profileState.value = EditProfileState.Loaded(result.getOrNull()!!)
                            } else {
                                if (showUpdateMessages) {
                                    create(EditProfileEffect.ShowUpdateError)
                                }
                                // A failed load shows an Error state with the message from the
                                // errorMessage extension, which may be null.
                                _profileState.value = EditProfileState.Error(result.errorMessage())
                            }
                        }
                }
                .subscribe({}, {})
        )
    }
}
