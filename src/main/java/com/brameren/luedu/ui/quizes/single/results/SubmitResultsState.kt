/*
 * Models the stages of a result submission. Sending and Error keep the quiz and points for
 * resending, and Submitted holds the returned score, maximum and ranking.
 */
package com.brameren.luedu.ui.quizes.single.results

import com.brameren.luedu.domain.entity.quiz.Quiz
import com.brameren.luedu.ui.base.viewmodel.ViewModelState

sealed class SubmitResultsState : ViewModelState {
  object Uninitialized : SubmitResultsState()
  data class Sending(val quiz: Quiz, val points: Int) : SubmitResultsState()
  data class Submitted(val points: Int, val maxPoints: Int, val ranking: Int) : SubmitResultsState()
  data class Error(val quiz: Quiz, val points: Int, val message: String?) : SubmitResultsState()
}
