package com.brameren.luedu.ui.tests.single.model

import java.io.Serializable

/**
 * A possible option for an answer.
 * It could be the correct one for a concrete question or not.
 */
data class QuestionOptionUiModel(
    val text: String,
    val key: String,
    val isCorrectAnswer: Boolean,
) : Serializable
