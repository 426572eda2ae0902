/*
 * Defines the events the profile screen can send; logging out is the only one.
 */
package com.brameren.luedu.ui.profile

import com.brameren.luedu.ui.base.viewmodel.ViewEvent

sealed class ProfileEvent : ViewEvent {
    object LogoutUserEvent : ProfileEvent()
}
