/*
 * Models one quiz question's state as a closed set of cases; every case except Uninitialized
 * carries the question text, options and correct answer.
 */
package com.brameren.luedu.ui.quizes.single.question

import com.brameren.luedu.domain.entity.questions.QuestionDifficulty
import com.brameren.luedu.ui.base.viewmodel.ViewModelState

sealed class QuizQuestionState : ViewModelState {

    /**
     * Holds no question data, so a when over this class must handle it apart from the rest.
     */
    object Uninitialized : QuizQuestionState()

    /**
     * The only case that carries difficulty.
     */
    data class Open(
        val text: String,
        val options: List<String>,
        val difficulty: QuestionDifficulty,
        val correctAnswer: String
    ) : QuizQuestionState()

    /**
     * Has the same fields as Wrong, so the case itself records the outcome.
     */
    data class Correct(
        val text: String,
        val options: List<String>,
        val correctAnswer: String,
        val answer: String
    ) : QuizQuestionState()

    data class Wrong(
        val text: String,
        val options: List<String>,
        val correctAnswer: String,
        val answer: String
    ) : QuizQuestionState()

    /**
     * Like Wrong, but with no answer field.
     */
    data class Timeout(
        val text: String,
        val options: List<String>,
        val correctAnswer: String,
    ) : QuizQuestionState()

}
