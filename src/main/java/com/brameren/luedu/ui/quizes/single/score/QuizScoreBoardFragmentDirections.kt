/*
 * Builds the navigation action from the scoreboard to the quiz screen, pairing the action id with
 * a Bundle that carries the quiz under "quiz". The constructor is private and the action class is
 * private, so callers only get a NavDirections from the companion factory.
 */
package com.brameren.luedu.ui.quizes.single.score

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brameren.luedu.R
import com.brameren.luedu.ui.quizes.QuizUiModel
import java.io.Serializable

public class QuizScoreBoardFragmentDirections private constructor() {
  private data class ActionQuizScoreBoardFragmentToQuizSingleFragment(
    public val quiz: QuizUiModel
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_quizScoreBoardFragment_to_quizSingleFragment

    /**
     * Builds a new Bundle on each read, using the same Parcelable-then-Serializable choice and key
     * as the args class, so the receiving screen can read "quiz" back.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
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
  }

  public companion object {
    /**
     * The only way to create the action.
     */
    public fun actionQuizScoreBoardFragmentToQuizSingleFragment(quiz: QuizUiModel): NavDirections =
        ActionQuizScoreBoardFragmentToQuizSingleFragment(quiz)
  }
}
