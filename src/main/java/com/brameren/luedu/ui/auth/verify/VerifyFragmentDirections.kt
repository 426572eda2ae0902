/*
 * Builds the navigation action from the verify screen to login. The private constructor leaves the
 * companion method as the only entry point.
 */
package com.brameren.luedu.ui.auth.verify

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.brameren.luedu.R

class VerifyFragmentDirections private constructor() {
    companion object {
        fun actionVerifyFragmentToLoginFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_verifyFragment_to_loginFragment)
    }
}
