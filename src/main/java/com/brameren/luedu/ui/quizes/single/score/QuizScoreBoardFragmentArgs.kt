/*
 * Holds the single required quiz argument of the scoreboard screen and converts it to and from a
 * Bundle under the key "quiz". toBundle stores it as Parcelable if QuizUiModel implements that,
 * otherwise as Serializable. fromBundle reads the same key back and turns a missing key or a null
 * value into IllegalArgumentException.
 */
package com.brameren.luedu.ui.quizes.single.score

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.brameren.luedu.ui.quizes.QuizUiModel
import java.io.Serializable

data class QuizScoreBoardFragmentArgs(
  val quiz: QuizUiModel
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the class, not the instance, so every call takes the same branch.
    if (Parcelable::class.java.isAssignableFrom(QuizUiModel::class.java)) {
      result.putParcelable("quiz", this.quiz as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(QuizUiModel::class.java)) {
      result.putSerializable("quiz", this.quiz as Serializable)
    } else {
      throw UnsupportedOperationException(QuizUiModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): QuizScoreBoardFragmentArgs {
      // Sets the class loader so that the app's QuizUiModel class can be found when the stored
      // value is unpacked.
      bundle.setClassLoader(QuizScoreBoardFragmentArgs::class.java.classLoader)
      val __quiz : QuizUiModel?
      if (bundle.containsKey("quiz")) {
        if (Parcelable::class.java.isAssignableFrom(QuizUiModel::class.java) ||
            Serializable::class.java.isAssignableFrom(QuizUiModel::class.java)) {
          // get returns the value whether it was stored with putParcelable or putSerializable.
          __quiz = bundle.get("quiz") as QuizUiModel?
        } else {
          throw UnsupportedOperationException(QuizUiModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key can be present with a null value; that case is rejected separately from a
        // missing key.
        if (__quiz == null) {
          throw IllegalArgumentException("Argument \"quiz\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"quiz\" is missing and does not have an android:defaultValue")
      }
      return QuizScoreBoardFragmentArgs(__quiz)
    }
  }
}
