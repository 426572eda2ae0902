/*
 * Tells the game repository to end the current game; returns nothing.
 */
package com.brameren.luedu.domain.usecase.game

import com.brameren.luedu.domain.repository.GameRepository

class EndGame(private val gameRepository: GameRepository) {
    operator fun invoke() {
        gameRepository.end()
    }
}
