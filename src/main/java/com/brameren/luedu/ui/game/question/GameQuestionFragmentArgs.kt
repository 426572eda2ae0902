/*
 * Reads the question screen's arguments back from a navigation bundle and fails on any argument
 * that is absent.
 */
package com.brameren.luedu.ui.game.question

import android.os.Bundle
import androidx.navigation.NavArgs
import com.brameren.luedu.domain.entity.game.Player

/**
 * The player whose turn it is and the face the dice showed (1 to 6).
 */
data class GameQuestionFragmentArgs(
    val player: Player,
    val dice: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameQuestionFragmentArgs {
            bundle.classLoader = GameQuestionFragmentArgs::class.java.classLoader
            // A stored value of another type throws ClassCastException.
            val player = bundle.get("player") as Player?
                ?: throw IllegalArgumentException("Required argument \"player\" is missing")
            // getInt gives 0 for a missing key, so without this check an absent dice would pass as
            // 0.
            require(bundle.containsKey("dice")) { "Required argument \"dice\" is missing" }
            return GameQuestionFragmentArgs(player, bundle.getInt("dice"))
        }
    }
}
