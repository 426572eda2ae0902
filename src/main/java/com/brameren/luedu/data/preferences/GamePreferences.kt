/*
 * Contract for storing and reading the current game, possibly null.
 */
package com.brameren.luedu.data.preferences

import com.brameren.luedu.data.models.game.GameDTO

interface GamePreferences {
    var currentGame: GameDTO?
}
