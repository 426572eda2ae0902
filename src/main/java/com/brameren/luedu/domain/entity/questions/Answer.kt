/*
 * Records the answer key given for a question id; the Question itself is optional.
 */
package com.brameren.luedu.domain.entity.questions

data class Answer(
    val questionId: String,
    val question: Question? = null,
    val answerKey: String,
    val isCorrect: Boolean,
)
