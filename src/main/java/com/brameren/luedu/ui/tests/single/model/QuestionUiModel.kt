package com.brameren.luedu.ui.tests.single.model

import java.io.Serializable

/**
 * UI model related to the question text and its options.
 * [QuestionOptionUiModel.key], is the identifier of each option for a question.
 */
data class QuestionUiModel(
    val text: String,
    val options: List<QuestionOptionUiModel>,
) : Serializable
