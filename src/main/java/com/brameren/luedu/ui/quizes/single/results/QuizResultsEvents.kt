/*
 * Single view event that carries the quiz model together with the points scored, for submitting as
 * a result.
 */
package com.brameren.luedu.ui.quizes.single.results

import com.brameren.luedu.ui.base.viewmodel.ViewEvent
import com.brameren.luedu.ui.quizes.QuizUiModel

sealed class QuizResultsEvents: ViewEvent {
    data class SubmitResult(
        val quizUiModel: QuizUiModel,
        val points: Int
    ): QuizResultsEvents()
}
