/*
 * Carries the player's subject class id array to the question category screen and converts it to
 * and from a Bundle under the key "playerSubjectClassIds".
 */
package com.brameren.luedu.ui.game.player.questions

import android.os.Bundle
import androidx.navigation.NavArgs

data class QuestionCategoryFragmentArgs(
  val playerSubjectClassIds: Array<String>
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putStringArray("playerSubjectClassIds", this.playerSubjectClassIds)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): QuestionCategoryFragmentArgs {
      // fromBundle throws IllegalArgumentException when the key is absent or maps to null, so a
      // constructed instance never holds a null array.
      bundle.setClassLoader(QuestionCategoryFragmentArgs::class.java.classLoader)
      val __playerSubjectClassIds : Array<String>?
      if (bundle.containsKey("playerSubjectClassIds")) {
        __playerSubjectClassIds = bundle.getStringArray("playerSubjectClassIds")
        if (__playerSubjectClassIds == null) {
          throw IllegalArgumentException("Argument \"playerSubjectClassIds\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"playerSubjectClassIds\" is missing and does not have an android:defaultValue")
      }
      return QuestionCategoryFragmentArgs(__playerSubjectClassIds)
    }
  }
}
