/*
 * Attaches an id and a name to one QuizResult.
 */
package com.brameren.luedu.domain.entity.quiz

data class PlayerScore(
    val id: String,
    val name: String,
    val quizResult: QuizResult
)
