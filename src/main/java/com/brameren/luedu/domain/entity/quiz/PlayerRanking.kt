/*
 * Pairs an integer ranking with the PlayerScore it belongs to.
 */
package com.brameren.luedu.domain.entity.quiz

data class PlayerRanking(
    val ranking: Int,
    val playerScore: PlayerScore
)
