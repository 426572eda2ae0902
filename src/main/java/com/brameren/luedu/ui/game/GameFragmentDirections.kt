/*
 * Builds the board's two navigation actions, each pairing an action id with a Bundle made fresh on
 * every read of arguments. The private constructor leaves the companion factories as the only
 * entry.
 */
package com.brameren.luedu.ui.game

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brameren.luedu.R
import com.brameren.luedu.domain.entity.game.Player

class GameFragmentDirections private constructor() {
  /**
   * A null player opens the dialog for a new player; colors are the ones it may offer.
   */
  private data class ActionGameFragmentToAddPlayerFragment(
    val player: Player?,
    val colors: IntArray
  ) : NavDirections {
    override val actionId: Int = R.id.action_gameFragment_to_addPlayerFragment

    override val arguments: Bundle
      get() = Bundle().apply {
        // The cast needs Player to be Parcelable, or it throws ClassCastException; a null player
        // is stored as null.
        putParcelable("player", player as Parcelable?)
        // The colors are stored under availableColors, not colors.
        putIntArray("availableColors", colors)
      }
  }

  private data class ActionGameFragmentToQuestionWeightFragment(
    val player: Player
  ) : NavDirections {
    override val actionId: Int = R.id.action_gameFragment_to_questionWeightFragment

    override val arguments: Bundle
      get() = Bundle().apply { putParcelable("player", player as Parcelable) }
  }

  companion object {
    /**
     * player defaults to null, so adding a new player passes colors alone.
     */
    fun actionGameFragmentToAddPlayerFragment(player: Player? = null, colors: IntArray): NavDirections =
        ActionGameFragmentToAddPlayerFragment(player, colors)

    fun actionGameFragmentToQuestionWeightFragment(player: Player): NavDirections =
        ActionGameFragmentToQuestionWeightFragment(player)
  }
}
