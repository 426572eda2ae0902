/*
 * Defines a closed set of test-question screen events, so a when over them can be exhaustive;
 * payloads range from none or a single string to a whole test with its answers.
 */
package com.brameren.luedu.ui.tests.single.question

import com.brameren.luedu.domain.entity.questions.Answer
import com.brameren.luedu.domain.entity.test.Test
import com.brameren.luedu.ui.base.viewmodel.ViewEvent

sealed class TestSingleViewEvent : ViewEvent {
    data class LoadTestEvent(val testId: String) : TestSingleViewEvent()

    data class SubmitAnswer(val answer: String) : TestSingleViewEvent()

    object LoadNextQuestion : TestSingleViewEvent()

    data class SubmitAnswers(
        val test: Test,
        val answers: List<Answer>
    ) : TestSingleViewEvent()
}
