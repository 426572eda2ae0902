/*
 * Holds a question's text, one correct and two wrong answers, a difficulty and three optional
 * classification links.
 */
package com.brameren.luedu.domain.entity.questions

data class Question(
    val id: String,
    val text: String,
    val correctAnswer: String,
    val wrongAnswer1: String,
    val wrongAnswer2: String,
    val category: QuestionCategory?,
    val subject: Subject?,
    val subjectClass: SubjectClass?,
    val difficulty: QuestionDifficulty,
)
