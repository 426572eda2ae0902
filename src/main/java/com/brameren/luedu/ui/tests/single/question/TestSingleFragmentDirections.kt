/*
 * Builds the navigation request from the test-question screen to the result screen. It pairs the
 * action id with a Bundle that stores testId under the same key the args class reads.
 */
package com.brameren.luedu.ui.tests.single.question

import android.os.Bundle

import androidx.navigation.NavDirections

import com.brameren.luedu.R

class TestSingleFragmentDirections private constructor() {
    private data class ActionTestSingleFragmentToTestResultFragment(
        val testId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_testSingleFragment_to_testResultFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("testId", this.testId)
                return result
            }
    }

    companion object {
        fun actionTestSingleFragmentToTestResultFragment(testId: String): NavDirections =
                ActionTestSingleFragmentToTestResultFragment(testId)
    }
}
