/*
 * Carries points, maximum points, play count and user ranking, all as integers.
 */
package com.brameren.luedu.domain.entity.quiz

data class QuizResult(
    val points: Int,
    val maxPoints: Int,
    val numPlayed: Int,
    val userRanking: Int
)
