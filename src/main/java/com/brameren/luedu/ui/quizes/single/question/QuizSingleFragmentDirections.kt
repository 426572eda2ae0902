/*
 * Builds the move from the single-quiz screen to the results screen; the arguments Bundle is
 * rebuilt on each read.
 */
package com.brameren.luedu.ui.quizes.single.question

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brameren.luedu.R
import com.brameren.luedu.ui.quizes.QuizUiModel

class QuizSingleFragmentDirections private constructor() {
  private data class ActionQuizSingleFragmentToQuizResultsFragment(
    val quiz: QuizUiModel,
    val points: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_quizSingleFragment_to_quizResultsFragment

    override val arguments: Bundle
      get() = Bundle().apply {
        // The quiz goes in as Serializable under "quiz" and the score as an Int under "points";
        // the receiver must read the same keys.
        putSerializable("quiz", quiz)
        putInt("points", points)
      }
  }

  companion object {
    fun actionQuizSingleFragmentToQuizResultsFragment(quiz: QuizUiModel, points: Int): NavDirections =
        ActionQuizSingleFragmentToQuizResultsFragment(quiz, points)
  }
}
