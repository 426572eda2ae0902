/*
 * Models quizzes as a sealed hierarchy whose subtypes share id, name, subject, position, question
 * and response-time fields.
 */
package com.brameren.luedu.domain.entity.quiz

import com.brameren.luedu.domain.entity.questions.Question

sealed class Quiz {

    abstract val id: String
    abstract val name: String
    abstract val position: Int
    abstract val subjectId: String
    abstract val subjectName: String
    abstract val subjectClassId: String
    abstract val questions: List<Question>
    /**
     * Declared var, so questionIds can be reassigned after construction while questions stays
     * fixed; nothing here keeps the two in step.
     */
    abstract var questionIds: List<String>
    abstract val timeToRespondInSec: Int

    /**
     * Takes every abstract Quiz property as a constructor parameter, so data-class equality and
     * copy cover all of them.
     */
    data class OpenQuiz(
        override val id: String,
        override val name: String,
        override val subjectId: String,
        override val subjectName: String,
        override val subjectClassId: String,
        override val questions: List<Question>,
        override var questionIds: List<String>,
        override val position: Int,
        override val timeToRespondInSec: Int
    ) : Quiz()

}
