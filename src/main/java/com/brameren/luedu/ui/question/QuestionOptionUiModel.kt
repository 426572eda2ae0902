/*
 * One answer choice, flagged as correct or not.
 */
package com.brameren.luedu.ui.question

import java.io.Serializable

data class QuestionOptionUiModel(
    val label: String,
    val isCorrectAnswer: Boolean,
) : Serializable
