/*
 * Persists the current game as Moshi JSON in the private "game_prefs" file; the file and the
 * adapter are created lazily on first access.
 */
package com.brameren.luedu.data.preferences

import android.content.Context
import androidx.core.content.edit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.brameren.luedu.data.models.game.GameDTO

class GamePreferencesProvider(
    context: Context,
    moshi: Moshi
) : GamePreferences {

    private val sharedPreferences by lazy {
        context.getSharedPreferences("game_prefs", Context.MODE_PRIVATE)
    }

    private val gameAdapter: JsonAdapter<GameDTO> by lazy {
        moshi.adapter(GameDTO::class.java)
    }

    override var currentGame: GameDTO?
        get() = sharedPreferences.getString(KEY_GAME, "")
            ?.takeIf { it.isNotEmpty() }
            ?.let { gameAdapter.fromJson(it) }
        set(newGame) {
            val json = gameAdapter.toJson(newGame)
            // Writes asynchronously via apply, replacing any earlier game.
            sharedPreferences.edit() { putString(KEY_GAME, json) }
        }

    companion object {
        private const val KEY_GAME = "game"
    }
}
