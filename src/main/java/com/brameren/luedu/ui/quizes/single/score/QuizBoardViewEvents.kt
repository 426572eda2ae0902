/*
 * Defines the single event the score board accepts, which is a request to load one quiz's board by
 * its id.
 */
package com.brameren.luedu.ui.quizes.single.score

import com.brameren.luedu.ui.base.viewmodel.ViewEvent

sealed class QuizBoardViewEvents : ViewEvent {
    data class LoadQuizBoardEvent(val quizId: String) : QuizBoardViewEvents()
}
