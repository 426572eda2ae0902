/*
 * Tells the game repository to start the game; returns nothing.
 */
package com.brameren.luedu.domain.usecase.game

import com.brameren.luedu.domain.repository.GameRepository

class StartGame(private val gameRepository: GameRepository) {
    operator fun invoke() {
        gameRepository.start()
    }
}
