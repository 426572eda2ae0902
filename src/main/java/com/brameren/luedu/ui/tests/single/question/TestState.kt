/*
 * Models the states of taking a single test as a sealed ViewModelState hierarchy: uninitialized,
 * loading by test id, loaded with questions and a response time, submitting the collected answers,
 * and finished with a success rate. Loading and submitting each have their own error state, so a
 * screen can tell a failed fetch from a failed submission.
 */
package com.brameren.luedu.ui.tests.single.question

import com.brameren.luedu.domain.entity.questions.Answer
import com.brameren.luedu.domain.entity.questions.Question
import com.brameren.luedu.domain.entity.test.Test
import com.brameren.luedu.ui.base.viewmodel.ViewModelState

sealed class TestState : ViewModelState {
    /**
     * Initial
     */
    object Uninitialized : TestState()

    /**
     * Gathering the question list
     */
    data class Loading(val testId: String) : TestState()

    /**
     * All questions arrived
     */

    data class Loaded(
        val test: Test,
        val title: String,
        val category: String,
        val timestamp: String,
        val questions: List<Question>,
        val timeToRespond: Int
    ) : TestState()

    /**
     * Keeps the id of the test that failed to load. The message is nullable, so display code has
     * to handle a missing text.
     */
    data class ErrorLoading(val testId: String, val message: String?) : TestState()

    /**
     * Last question answered and attempt to submit the test.
     */
    data class Submitting(val test: Test, val answers: List<Answer>) : TestState()

    /**
     * Successfully submitted test and got result.
     */

    data class Finished(val test: Test, val successRate: Float) : TestState()

    /**
     * Carries the test and the answers that were being sent, so the submitted data is still held
     * after the failure. The message may be null.
     */
    data class ErrorSubmitting(val test: Test, val answers: List<Answer>, val message: String?) : TestState()

}
