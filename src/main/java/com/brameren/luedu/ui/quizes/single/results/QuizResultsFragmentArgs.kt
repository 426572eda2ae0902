/*
 * Carries the quiz model and points into the results screen as a Bundle. toBundle and fromBundle
 * use the same "quiz" and "points" keys. Either direction chooses Parcelable or Serializable
 * storage from the quiz type itself. A type implementing neither is rejected with
 * UnsupportedOperationException.
 */
package com.brameren.luedu.ui.quizes.single.results

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.brameren.luedu.ui.quizes.QuizUiModel
import java.io.Serializable

data class QuizResultsFragmentArgs(
    val quiz: QuizUiModel,
    val points: Int,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(QuizUiModel::class.java)) {
            result.putParcelable("quiz", this.quiz as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(QuizUiModel::class.java)) {
                throw UnsupportedOperationException(QuizUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putSerializable("quiz", this.quiz as Serializable)
        }
        result.putInt("points", this.points)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuizResultsFragmentArgs {
            // The class loader is set so the stored quiz object can be rebuilt from the bundle.
            bundle.classLoader = QuizResultsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("quiz")) {
                throw IllegalArgumentException("Required argument \"quiz\" is missing and does not have an android:defaultValue")
            }
            val quiz: QuizUiModel?
            if (Parcelable::class.java.isAssignableFrom(QuizUiModel::class.java) || Serializable::class.java.isAssignableFrom(QuizUiModel::class.java)) {
                quiz = bundle.get("quiz") as QuizUiModel?
                if (quiz == null) {
                    throw IllegalArgumentException("Argument \"quiz\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw UnsupportedOperationException(QuizUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Checked explicitly because getInt would otherwise silently return 0 for a missing
            // key.
            if (!bundle.containsKey("points")) {
                throw IllegalArgumentException("Required argument \"points\" is missing and does not have an android:defaultValue")
            }
            return QuizResultsFragmentArgs(quiz, bundle.getInt("points"))
        }
    }
}
