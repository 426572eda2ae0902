package com.brameren.luedu.ui.welcome

import com.brameren.luedu.ui.base.viewmodel.ViewEvent

/**
 * Welcome view event.
 *
 */
sealed class WelcomeViewEvent : ViewEvent {

  /** The user decided to continue as a guest. */
  object StartAsGuest : WelcomeViewEvent()
}
