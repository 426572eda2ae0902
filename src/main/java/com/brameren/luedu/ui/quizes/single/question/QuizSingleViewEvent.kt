/*
 * Inputs of the single-quiz screen: load a quiz by id with its title and category, submit one
 * answer as text, or advance.
 */
package com.brameren.luedu.ui.quizes.single.question

import com.brameren.luedu.ui.base.viewmodel.ViewEvent

sealed class QuizSingleViewEvent : ViewEvent {
    data class LoadQuizEvent(val quizId: String, val title: String, val category: String) : QuizSingleViewEvent()

    data class SubmitAnswer(val answer: String) : QuizSingleViewEvent()

    object LoadNextQuestion : QuizSingleViewEvent()
}
