/*
 * Gives the question screen one way back to the board: an action carrying no arguments.
 */
package com.brameren.luedu.ui.game.question

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brameren.luedu.R

class GameQuestionFragmentDirections private constructor() {
  companion object {
    fun actionGameQuestionFragmentToGameFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_gameQuestionFragment_to_gameFragment)
  }
}
