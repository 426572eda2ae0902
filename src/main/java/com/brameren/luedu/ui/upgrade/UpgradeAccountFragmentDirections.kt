/*
 * Typed NavDirections factories for the two actions leaving the upgrade account screen, with a
 * private constructor so only the companion functions are used.
 */
package com.brameren.luedu.ui.upgrade

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brameren.luedu.R

class UpgradeAccountFragmentDirections private constructor() {
    companion object {
        fun actionUpgradeAccountFragmentToUpgradeCompleteFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_upgradeAccountFragment_to_upgradeCompleteFragment)
        fun actionUpgradeAccountFragmentToDashboardFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_upgradeAccountFragment_to_dashboardFragment)
    }
}
