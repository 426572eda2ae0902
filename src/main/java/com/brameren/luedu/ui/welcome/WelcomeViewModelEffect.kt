package com.brameren.luedu.ui.welcome

import com.brameren.luedu.ui.base.viewmodel.ViewModelEffect

/**
 * Welcome view model effect.
 *
 */
sealed class WelcomeViewModelEffect : ViewModelEffect {

  /** Launch the dashboard screen. */
  object LaunchDashboardScreen : WelcomeViewModelEffect()
}
