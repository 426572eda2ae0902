/*
 * Holds the states of the score board screen: not started, loading, loaded with the rows to show,
 * or failed with a cause that may be null.
 */
package com.brameren.luedu.ui.quizes.single.score

import com.brameren.luedu.ui.base.viewmodel.ViewModelState

sealed class QuizBoardState : ViewModelState {
    object Uninitialized : QuizBoardState()
    object Loading : QuizBoardState()
    data class Loaded(val items: List<ScoreBoardUiModel>) : QuizBoardState()
    data class Error(val throwable: Throwable?) : QuizBoardState()
}
