/*
 * Marks game states that carry a loaded Game for GameViewModel.
 */
package com.brameren.luedu.ui.game

import com.brameren.luedu.domain.entity.game.Game

interface InitializedGameState {
    val game: Game
}
