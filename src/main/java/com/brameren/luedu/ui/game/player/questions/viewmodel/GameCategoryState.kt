/*
 * Models the screen as loading, loaded with category models, or failed, so a when over it can be
 * exhaustive.
 */
package com.brameren.luedu.ui.game.player.questions.viewmodel

import com.brameren.luedu.ui.base.viewmodel.ViewModelState
import com.brameren.luedu.ui.game.player.questions.model.GameCategoryUiModel

sealed class GameCategoryState : ViewModelState {

    object Loading : GameCategoryState()
    data class Loaded(
        val categories: List<GameCategoryUiModel>,
    ) : GameCategoryState()

    /**
     * The throwable is nullable, so an error state may carry no cause.
     */
    data class Error(
        val throwable: Throwable?,
    ) : GameCategoryState()
}
