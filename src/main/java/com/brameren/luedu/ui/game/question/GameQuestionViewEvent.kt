/*
 * Defines the single view event that carries a question load request: the dice roll, subject class
 * ids and time to respond.
 */
package com.brameren.luedu.ui.game.question

import com.brameren.luedu.domain.entity.game.TimeToRespond
import com.brameren.luedu.ui.base.viewmodel.ViewEvent

sealed class GameQuestionViewEvent : ViewEvent {
    data class LoadQuestionEvent(
        val dice: Int,
        val subjectClassIds: List<String>,
        val timeToRespond: TimeToRespond
    ) : GameQuestionViewEvent()
}
