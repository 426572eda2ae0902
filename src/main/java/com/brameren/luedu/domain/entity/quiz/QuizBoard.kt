/*
 * Holds a PlayerRanking that may be null alongside a list of top PlayerScore entries.
 */
package com.brameren.luedu.domain.entity.quiz

data class QuizBoard(
    val playerRanking: PlayerRanking?,
    val topScores: List<PlayerScore>
)
