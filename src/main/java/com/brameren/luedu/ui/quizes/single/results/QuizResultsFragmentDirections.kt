/*
 * Builds the two navigation actions available from the quiz results screen, each carrying the quiz
 * under the argument key "quiz". The companion factories return private action classes typed as
 * NavDirections. The navigation component reads their actionId and arguments. The arguments bundle
 * is rebuilt on each read.
 */
package com.brameren.luedu.ui.quizes.single.results

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brameren.luedu.R
import com.brameren.luedu.ui.quizes.QuizUiModel
import java.io.Serializable

/**
 * The constructor is private, so the class is never instantiated and callers use only the
 * companion factories.
 */
class QuizResultsFragmentDirections private constructor() {
  private data class ActionQuizResultsFragmentToQuizScoreBoardFragment(
    val quiz: QuizUiModel
  ) : NavDirections {
    override val actionId: Int = R.id.action_quizResultsFragment_to_quizScoreBoardFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on QuizUiModel's declared class, so Parcelable wins if it implements both
        // interfaces, and the cast that follows cannot fail.
        if (Parcelable::class.java.isAssignableFrom(QuizUiModel::class.java)) {
          result.putParcelable("quiz", this.quiz as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QuizUiModel::class.java)) {
          result.putSerializable("quiz", this.quiz as Serializable)
        } else {
          // Reached only when QuizUiModel implements neither interface, and it fails when
          // arguments is read rather than when the action is created.
          throw UnsupportedOperationException(QuizUiModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Packs its argument exactly like the scoreboard action and differs only in actionId.
   */
  private data class ActionQuizResultsFragmentToQuizSingleFragment(
    val quiz: QuizUiModel
  ) : NavDirections {
    override val actionId: Int = R.id.action_quizResultsFragment_to_quizSingleFragment

    override val arguments: Bundle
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

  companion object {
    fun actionQuizResultsFragmentToQuizScoreBoardFragment(quiz: QuizUiModel): NavDirections =
        ActionQuizResultsFragmentToQuizScoreBoardFragment(quiz)

    fun actionQuizResultsFragmentToQuizSingleFragment(quiz: QuizUiModel): NavDirections =
        ActionQuizResultsFragmentToQuizSingleFragment(quiz)
  }
}
