/*
 * Models a test for the UI as one of two sealed variants sharing an id, name, subject name and
 * optional start and end times; an active test adds its questions, a completed one a percentage.
 */
package com.brameren.luedu.ui.tests

import com.brameren.luedu.ui.question.QuestionUiModel

import java.time.LocalDateTime

import java.io.Serializable

/**
 * Represents the basic information of a test.
 */
sealed class TestUiModel : Serializable {
    abstract val id: String
    abstract val name: String
    abstract val subjectName: String
    /**
     * Both times are nullable, so readers must handle a test with no start or end.
     */
    abstract val startTime: LocalDateTime?
    abstract val endTime: LocalDateTime?

    data class ActiveTestUiModel(
        override val id: String,
        override val name: String,
        override val subjectName: String,
        override val startTime: LocalDateTime?,
        override val endTime: LocalDateTime?,
        val questions: List<QuestionUiModel>
    ) : TestUiModel()

    /**
     * A completed test keeps only its score as an Int percentage, with no question list.
     */
    data class CompletedTestUiModel(
        override val id: String,
        override val name: String,
        override val subjectName: String,
        override val startTime: LocalDateTime?,
        override val endTime: LocalDateTime?,
        val percentage: Int
    ) : TestUiModel()
}
