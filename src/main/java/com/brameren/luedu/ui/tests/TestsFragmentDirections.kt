/*
 * Builds navigation actions from the tests screen to the single-test and test-result destinations,
 * each passing the test id as an argument.
 */
package com.brameren.luedu.ui.tests

import android.os.Bundle

import androidx.navigation.NavDirections

import com.brameren.luedu.R

/**
 * The private constructor blocks instantiation, so actions come only from the companion factories.
 */
class TestsFragmentDirections private constructor() {
  private data class ActionTestsFragmentToTestSingleFragment(
    public val testId: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_testsFragment_to_testSingleFragment

    /**
     * Each access builds a new Bundle whose "testId" key must match the argument name the
     * destination reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("testId", this.testId)
        return result
      }
  }

  private data class ActionTestsFragmentToTestResultFragment(
    public val testId: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_testsFragment_to_testResultFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("testId", this.testId)
        return result
      }
  }

  /**
   * The factories return the plain NavDirections type, which keeps the private action classes
   * hidden from callers.
   */
  public companion object {
    public fun actionTestsFragmentToTestSingleFragment(testId: String): NavDirections =
        ActionTestsFragmentToTestSingleFragment(testId)

    public fun actionTestsFragmentToTestResultFragment(testId: String): NavDirections =
        ActionTestsFragmentToTestResultFragment(testId)
  }
}
