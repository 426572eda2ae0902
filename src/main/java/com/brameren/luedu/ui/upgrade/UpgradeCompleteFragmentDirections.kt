/*
 * Typed NavDirections factory for the single action from the upgrade complete screen to the
 * dashboard, which the fragment bypasses by navigating with the raw id.
 */
package com.brameren.luedu.ui.upgrade

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brameren.luedu.R

class UpgradeCompleteFragmentDirections private constructor() {
    companion object {
        fun actionUpgradeCompleteFragmentToDashboardFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_upgradeCompleteFragment_to_dashboardFragment)
    }
}
