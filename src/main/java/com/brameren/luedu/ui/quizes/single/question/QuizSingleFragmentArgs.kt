/*
 * Reads the quiz passed to the single-quiz screen back from its navigation bundle.
 */
package com.brameren.luedu.ui.quizes.single.question

import android.os.Bundle
import androidx.navigation.NavArgs
import com.brameren.luedu.ui.quizes.QuizUiModel

data class QuizSingleFragmentArgs(
    val quiz: QuizUiModel
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuizSingleFragmentArgs {
            bundle.classLoader = QuizSingleFragmentArgs::class.java.classLoader
            // The quiz travels as Serializable. An absent one throws IllegalArgumentException, and
            // a value of another type throws ClassCastException.
            val quiz = bundle.getSerializable("quiz") as QuizUiModel?
                ?: throw IllegalArgumentException("Required argument \"quiz\" is missing")
            return QuizSingleFragmentArgs(quiz)
        }
    }
}
