/*
 * Builds navigation actions from the splash screen to the welcome and dashboard screens, with no
 * arguments; the fragment navigates by the same action ids directly.
 */
package com.brameren.luedu.ui.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brameren.luedu.R

class SplashFragmentDirections private constructor() {

  companion object {

    fun actionSplashFragmentToWelcomeFragment(): NavDirections {
      return ActionOnlyNavDirections(R.id.action_splashFragment_to_welcomeFragment)
    }

    fun actionSplashFragmentToDashboardFragment(): NavDirections {
      return ActionOnlyNavDirections(R.id.action_splashFragment_to_dashboardFragment)
    }
  }
}
