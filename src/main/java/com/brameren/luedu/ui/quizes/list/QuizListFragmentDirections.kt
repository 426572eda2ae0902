/*
 * Builds the navigation action from the quiz list to the quiz scoreboard, packing the quiz into
 * the arguments Bundle under the key "quiz".
 */
package com.brameren.luedu.ui.quizes.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brameren.luedu.R
import com.brameren.luedu.ui.quizes.QuizUiModel

class QuizListFragmentDirections private constructor() {

    companion object {
        fun actionQuizListFragmentToQuizScoreBoardFragment(
            quiz: QuizUiModel,
        ): NavDirections =
            ActionQuizListFragmentToQuizScoreBoardFragment(quiz)
    }

    /**
     * As a data class, two actions holding equal quizzes compare equal.
     */
    private data class ActionQuizListFragmentToQuizScoreBoardFragment(
        val quiz: QuizUiModel
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_quizListFragment_to_quizScoreBoardFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked before Serializable, and a new Bundle is built on every
                // read of arguments.
                if (Parcelable::class.java.isAssignableFrom(QuizUiModel::class.java)) {
                    result.putParcelable("quiz", this.quiz as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(QuizUiModel::class.java)) {
                    result.putSerializable("quiz", this.quiz as java.io.Serializable)
                } else {
                    // Thrown when arguments is read, not when the action is created, if
                    // QuizUiModel is neither Parcelable nor Serializable.
                    throw UnsupportedOperationException(QuizUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }
}
