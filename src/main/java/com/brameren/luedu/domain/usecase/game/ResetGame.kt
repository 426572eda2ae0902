/*
 * Asks the game repository to reset the game; nothing is returned.
 */
package com.brameren.luedu.domain.usecase.game

import com.brameren.luedu.domain.repository.GameRepository

class ResetGame(private val gameRepository: GameRepository) {
    operator fun invoke() {
        gameRepository.reset()
    }
}
