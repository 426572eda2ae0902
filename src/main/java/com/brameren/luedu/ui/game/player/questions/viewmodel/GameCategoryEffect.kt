/*
 * Defines a one-off effect whose SubmitData case carries a list of subject class ids.
 */
package com.brameren.luedu.ui.game.player.questions.viewmodel

import com.brameren.luedu.ui.base.viewmodel.ViewModelEffect

sealed class GameCategoryEffect : ViewModelEffect {
    data class SubmitData(val subjectClassIds: List<String>) : GameCategoryEffect()
}
