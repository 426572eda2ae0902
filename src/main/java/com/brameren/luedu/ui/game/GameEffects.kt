/*
 * Sealed, so a when over these requests must handle each of the three.
 */
package com.brameren.luedu.ui.game

import com.brameren.luedu.domain.entity.game.Player
import com.brameren.luedu.domain.entity.game.PlayerColor
import com.brameren.luedu.ui.base.viewmodel.ViewModelEffect

/**
 * One-off navigation requests from the board.
 */
sealed class GameEffects : ViewModelEffect {
    /**
     * Creating carries only the offered colors, since no player exists yet.
     */
    data class CreatePlayer(val availableColors: List<PlayerColor>) : GameEffects()
    data class EditPlayer(val player: Player, val availableColors: List<PlayerColor>) : GameEffects()
    data class SelectQuestionWeight(val player: Player) : GameEffects()
}
