/*
 * Sealed states of the game screen: Uninitialized before a game exists, four states exposing a
 * Game through InitializedGameState, and Error wrapping a failure.
 */
package com.brameren.luedu.ui.game

import com.brameren.luedu.domain.entity.game.Game
import com.brameren.luedu.domain.entity.game.Player
import com.brameren.luedu.ui.base.viewmodel.ViewModelState

sealed class GameState : ViewModelState {
    object Uninitialized : GameState()
    /**
     * canStartGame defaults to whether the game has any players, so zero players gives false
     * unless a caller passes a value.
     */
    data class Created(
        override val game: Game,
        val canStartGame: Boolean = game.players.isNotEmpty()
    ) : GameState(), InitializedGameState
    data class Started(override val game: Game) : GameState(), InitializedGameState
    data class SelectedPlayer(override val game: Game, val selectedPlayer: Player) : GameState(), InitializedGameState
    data class Finished(override val game: Game) : GameState(), InitializedGameState
    data class Error(val throwable: Throwable) : GameState()
}
