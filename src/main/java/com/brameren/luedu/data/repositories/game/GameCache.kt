/*
 * Declares storage for one optional game, read and replaced whole.
 */
package com.brameren.luedu.data.repositories.game

import com.brameren.luedu.data.models.game.GameDTO

internal interface GameCache {
    fun getGame(): GameDTO?
    fun setGame(value: GameDTO?)
}
