/*
 * Carries the single required testId navigation argument for the test-question screen, writing it
 * to and reading it from a Bundle under the key "testId". Because fromBundle rejects bad input,
 * every instance it builds holds a non-null id.
 */
package com.brameren.luedu.ui.tests.single.question

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.navigation.NavArgs

data class TestSingleFragmentArgs(
    val testId: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("testId", this.testId)
        return result
    }

    companion object {
        @SuppressLint("RestrictedApi")
        @JvmStatic
        fun fromBundle(bundle: Bundle): TestSingleFragmentArgs {
            bundle.classLoader = TestSingleFragmentArgs::class.java.classLoader
            val __testId : String?
            if (bundle.containsKey("testId")) {
                __testId = bundle.getString("testId")
                if (__testId == null) {
                    throw IllegalArgumentException("Argument \"testId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"testId\" is missing and does not have an android:defaultValue")
            }
            return TestSingleFragmentArgs(__testId)
        }
    }
}
