/*
 * Builds navigation directions for the three actions that leave the welcome screen. Each returns
 * an ActionOnlyNavDirections that carries only the action id and no arguments. The private
 * constructor makes the companion functions the only way to get them.
 */
package com.brameren.luedu.ui.welcome

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.brameren.luedu.R

class WelcomeFragmentDirections private constructor() {
    companion object {
        fun actionWelcomeFragmentToLoginFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_welcomeFragment_to_loginFragment)
        }

        fun actionWelcomeFragmentToRegisterFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_welcomeFragment_to_registerFragment)
        }

        fun actionWelcomeFragmentToDashboardFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_welcomeFragment_to_dashboardFragment)
        }
    }
}
