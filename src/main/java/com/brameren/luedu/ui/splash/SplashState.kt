/*
 * The splash screen's states; Loaded carries canSkipWelcome, and Error carries a nullable message.
 */
package com.brameren.luedu.ui.splash

import com.brameren.luedu.ui.base.viewmodel.ViewModelState

sealed class SplashState : ViewModelState {
  object Uninitialized : SplashState()
  object Loading : SplashState()
  data class Loaded(val canSkipWelcome: Boolean) : SplashState()
  data class Error(val message: String?) : SplashState()
}
