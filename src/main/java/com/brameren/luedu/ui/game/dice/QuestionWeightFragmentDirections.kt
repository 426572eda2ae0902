/*
 * Builds the navigation action from the question-weight screen to the game question screen,
 * carrying a player and a dice value. Callers get a NavDirections only through the companion
 * factory. The private data class holds both values and writes them into a new Bundle each time
 * arguments is read.
 */
package com.brameren.luedu.ui.game.dice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brameren.luedu.R
import com.brameren.luedu.domain.entity.game.Player
import java.io.Serializable

class QuestionWeightFragmentDirections private constructor() {
  private data class ActionQuestionWeightFragmentToGameQuestionFragment(
    val player: Player,
    val dice: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_questionWeightFragment_to_gameQuestionFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The player is stored as Parcelable when its class allows that, otherwise as
        // Serializable; if neither applies, reading arguments throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(Player::class.java)) {
          result.putParcelable("player", this.player as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Player::class.java)) {
          result.putSerializable("player", this.player as Serializable)
        } else {
          throw UnsupportedOperationException(Player::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("dice", this.dice)
        return result
      }
  }

  companion object {
    fun actionQuestionWeightFragmentToGameQuestionFragment(player: Player, dice: Int):
        NavDirections = ActionQuestionWeightFragmentToGameQuestionFragment(player, dice)
  }
}
