/*
 * Models the profile editor's three screen states: loading, a loaded user, or an error whose
 * message may be null.
 */
package com.brameren.luedu.ui.profile.edit

import com.brameren.luedu.domain.entity.user.User
import com.brameren.luedu.ui.base.viewmodel.ViewModelState

sealed class EditProfileState : ViewModelState {
    object Loading : EditProfileState()
    data class Loaded(val user: User) : EditProfileState()
    data class Error(val message: String?) : EditProfileState()
}
