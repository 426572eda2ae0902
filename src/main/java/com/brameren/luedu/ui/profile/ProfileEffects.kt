/*
 * One-shot profile outcomes for the view: a failed logout with an optional message, or a finished
 * logout.
 */
package com.brameren.luedu.ui.profile

import com.brameren.luedu.ui.base.viewmodel.ViewModelEffect

sealed class ProfileEffects : ViewModelEffect {
    data class OnUserLogoutFailure(val message: String?) : ProfileEffects()

    object OnUserLoggedOut : ProfileEffects()
}
