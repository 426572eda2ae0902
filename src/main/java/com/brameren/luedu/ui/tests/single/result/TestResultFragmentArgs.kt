/*
 * Carries the test id between navigation destinations in a Bundle: toBundle writes it under the
 * "testId" key, and fromBundle reads it back and requires it to be there.
 */
package com.brameren.luedu.ui.tests.single.result

import android.os.Bundle
import androidx.navigation.NavArgs

data class TestResultFragmentArgs(
  val testId: String,
) : NavArgs {
  fun toBundle(): Bundle = Bundle().apply {
    putString("testId", this@TestResultFragmentArgs.testId)
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TestResultFragmentArgs {
      bundle.setClassLoader(TestResultFragmentArgs::class.java.classLoader)
      val __testId : String?
      if (bundle.containsKey("testId")) {
        __testId = bundle.getString("testId")
        if (__testId == null) {
          throw IllegalArgumentException("Argument \"testId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"testId\" is missing and does not have an android:defaultValue")
      }
      return TestResultFragmentArgs(__testId)
    }
  }
}
