/*
 * Closed set of view states for one quiz, so a when over them can be exhaustive; Loading, Loaded
 * and Error all keep the title and category.
 */
package com.brameren.luedu.ui.quizes.single.question

import com.brameren.luedu.domain.entity.questions.Question
import com.brameren.luedu.ui.base.viewmodel.ViewModelState

sealed class QuizState: ViewModelState {
    object Uninitialized : QuizState()

    data class Loading(
        val title: String,
        val category: String
    ): QuizState()

    data class Loaded(
        val title: String,
        val category: String,
        val questions: List<Question>,
        val timeToRespond: Int
    ): QuizState()

    data class Error(
        val title: String,
        val category: String,
        val message: String?
    ): QuizState()

    /**
     * Holds only the score and drops the title, category and questions.
     */
    data class Finished(
        val points: Int
    ): QuizState()
}
