/*
 * Inputs the splash view model accepts: view creation and a retry request.
 */
package com.brameren.luedu.ui.splash

import com.brameren.luedu.ui.base.viewmodel.ViewEvent

sealed class SplashViewEvent : ViewEvent {
  object ViewCreated : SplashViewEvent()
  object Retry : SplashViewEvent()
}
