/*
 * Maps an answer to a key naming the option it equals, checked in order, so with duplicate option
 * texts the earlier branch wins; other non-null answers throw.
 */
package com.brameren.luedu.domain.usecase.question

import com.brameren.luedu.domain.entity.questions.Question

class GetAnswerKey {
    operator fun invoke(question: Question, answer: String?): String {
        return when (answer) {
            null -> "notAnswered"
            question.correctAnswer -> "correctAnswer"
            question.wrongAnswer1 -> "wrongAnswerNumberOne"
            question.wrongAnswer2 -> "wrongAnswerNumberTwo"
            else -> throw IllegalStateException("Unsupported key for answer")
        }
    }
}
