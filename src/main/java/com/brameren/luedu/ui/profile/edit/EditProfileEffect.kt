/*
 * One-off outcomes of a profile update, which EditProfileFragment shows as snackbars.
 */
package com.brameren.luedu.ui.profile.edit

import com.brameren.luedu.ui.base.viewmodel.ViewModelEffect

sealed class EditProfileEffect : ViewModelEffect {
    object ShowUpdateSuccess : EditProfileEffect()
    object ShowUpdateError : EditProfileEffect()
}
