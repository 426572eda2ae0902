/*
 * Implements GameCache by reading and writing the current game straight through the currentGame
 * property of GamePreferences.
 */
package com.brameren.luedu.data.repositories.game

import com.brameren.luedu.data.models.game.GameDTO
import com.brameren.luedu.data.preferences.GamePreferences

internal class AppGameCache(
    private val preferences: GamePreferences
): GameCache {
    override fun getGame(): GameDTO? {
        return preferences.currentGame
    }

    override fun setGame(value: GameDTO?) {
        preferences.currentGame = value
    }
}
