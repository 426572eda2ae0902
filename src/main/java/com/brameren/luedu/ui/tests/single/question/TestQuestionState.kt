/*
 * Models a question's display state as a sealed hierarchy: an uninitialized placeholder, an open
 * question, and three closed outcomes named Correct, Wrong and Timeout. Every state except the
 * placeholder carries the question text, its options, the correct answer and its position out of
 * the total.
 */
package com.brameren.luedu.ui.tests.single.question

import com.brameren.luedu.domain.entity.questions.QuestionDifficulty
import com.brameren.luedu.ui.base.viewmodel.ViewModelState

/**
 * State of a question. It could be pending for an answer or already answered with all the data
 * needed to populate the UI.
 */
sealed class TestQuestionState : ViewModelState {
    object Uninitialized: TestQuestionState()
    /**
     * Only this state carries the difficulty.
     */
    data class Open(
        val text: String,
        val options: List<String>,
        val difficulty: QuestionDifficulty,
        val correctAnswer: String,
        val currentPosition: Int,
        val total: Int
    ): TestQuestionState()
    data class Correct(
        val text: String,
        val options: List<String>,
        val correctAnswer: String,
        val answer: String,
        val currentPosition: Int,
        val total: Int
    ) : TestQuestionState()
    data class Wrong(
        val text: String,
        val options: List<String>,
        val correctAnswer: String,
        val answer: String,
        val currentPosition: Int,
        val total: Int
    ) : TestQuestionState()
    /**
     * Unlike Correct and Wrong, it has no answer field.
     */
    data class Timeout(
        val text: String,
        val options: List<String>,
        val correctAnswer: String,
        val currentPosition: Int,
        val total: Int
    ) : TestQuestionState()
}
