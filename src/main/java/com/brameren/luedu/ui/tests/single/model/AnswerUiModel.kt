package com.brameren.luedu.ui.tests.single.model

import java.io.Serializable

/**
 * The answer given to a question built from a [QuestionUiModel].
 *
 * It contains:
 * 1. [questionUiModel]: The question from which this answer model is built.
 * 2. [index]: The position of [questionUiModel] among the questions.
 * 3. [totalSize]: The total number of questions.
 * 4. [answeredId]: The id of the answer the user selected in relation to the question options.
 * 5. [questionAnswer]: whether the question was answered right, wrong or not at all.
 */
data class AnswerUiModel(
    val index: Int,
    val totalSize: Int,
    val questionUiModel: QuestionUiModel,
    val answeredId: String = "",
    val questionAnswer: QuestionAnswer
) : Serializable
