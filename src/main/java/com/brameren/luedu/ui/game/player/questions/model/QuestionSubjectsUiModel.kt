/*
 * Shared id, text and checked state that both parent and child subject rows provide.
 */
package com.brameren.luedu.ui.game.player.questions.model

sealed interface QuestionSubjectsUiModel {

    val id: String
    val text: String
    val isChecked: Boolean
}
