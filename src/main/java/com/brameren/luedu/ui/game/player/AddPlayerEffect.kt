/*
 * One-shot events the add-player view model sends to its screen: save a finished player, pick an
 * answer time, pick topics, or warn that topics are required.
 */
package com.brameren.luedu.ui.game.player

import com.brameren.luedu.domain.entity.game.Player
import com.brameren.luedu.domain.entity.game.TimeToRespond
import com.brameren.luedu.ui.base.viewmodel.ViewModelEffect

sealed class AddPlayerEffect : ViewModelEffect {
  data class SavePlayer(
    val player: Player
  ) : AddPlayerEffect()

  data class SelectTimeToRespond(
    val currentTimeToRespond: TimeToRespond
  ) : AddPlayerEffect()

  data class SelectTopics(
    val subjectClassIds: List<String>
  ) : AddPlayerEffect()

  object ShowTopicsRequired : AddPlayerEffect()
}
