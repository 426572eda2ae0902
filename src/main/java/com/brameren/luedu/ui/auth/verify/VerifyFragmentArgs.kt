/*
 * Turns the navigation bundle back into the typed argument: fromBundle requires the email string
 * and wraps it.
 */
package com.brameren.luedu.ui.auth.verify

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The e-mail address the activation link was sent to.
 */
data class VerifyFragmentArgs(
    val email: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyFragmentArgs {
            bundle.classLoader = VerifyFragmentArgs::class.java.classLoader
            // An absent or null email throws here rather than yielding an empty address.
            val email = bundle.getString("email")
                ?: throw IllegalArgumentException("Required argument \"email\" is missing")
            return VerifyFragmentArgs(email)
        }
    }
}
