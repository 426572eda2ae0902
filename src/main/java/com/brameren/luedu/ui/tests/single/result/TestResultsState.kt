/*
 * Models the results screen as one of four states: nothing requested yet, loading a given test id,
 * loaded with display data, or failed with an optional message.
 */
package com.brameren.luedu.ui.tests.single.result

import com.brameren.luedu.ui.base.viewmodel.ViewModelState
import com.brameren.luedu.ui.tests.single.model.AnswerUiModel

sealed class TestResultsState : ViewModelState {
  object Uninitialized : TestResultsState()
  data class Loading(val testId: String) : TestResultsState()
  data class Loaded(
      val title: String,
      val category: String,
      val timestamp: String,
      val answers: List<AnswerUiModel>,
      val successRate: Int,
  ) : TestResultsState()

  data class Error(val testId: String, val message: String?) : TestResultsState()
}
