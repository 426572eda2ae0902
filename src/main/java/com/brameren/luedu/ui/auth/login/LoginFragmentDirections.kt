/*
 * Supplies NavDirections for each of the four navigation actions that leave the login screen, each
 * carrying only the action id and no arguments.
 */
package com.brameren.luedu.ui.auth.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brameren.luedu.R

/**
 * The private constructor blocks instantiation, so only the companion factories are reachable;
 * LoginFragment itself navigates by raw action ids.
 */
class LoginFragmentDirections private constructor() {
    companion object {
        fun actionLoginFragmentToRegisterFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loginFragment_to_registerFragment)

        fun actionLoginFragmentToUpgradeAccountFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loginFragment_to_upgradeAccountFragment)

        fun actionLoginFragmentToDashboardFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loginFragment_to_dashboardFragment)

        fun actionLoginFragmentToLostPasswordFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loginFragment_to_lostPasswordFragment)
    }
}
