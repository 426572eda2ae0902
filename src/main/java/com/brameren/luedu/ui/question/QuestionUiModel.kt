/*
 * Serializable display form of a question, with answer options and difficulty as points.
 */
package com.brameren.luedu.ui.question

import java.io.Serializable

data class QuestionUiModel(
    val id: String,
    val text: String,
    val options: List<QuestionOptionUiModel>,
    val answerId: String,
    val answerTime: Long,
    val difficulty: Int,
) : Serializable
