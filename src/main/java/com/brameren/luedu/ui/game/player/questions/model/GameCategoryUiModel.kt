package com.brameren.luedu.ui.game.player.questions.model

/**
 * One tab of the topic picker: a category with its name in the chosen script.
 */
data class GameCategoryUiModel(
    val id: String,
    val name: String
)
