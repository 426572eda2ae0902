/*
 * Screen states for the subject picker: nothing requested yet, loading or failed for a category
 * id, or loaded with the flat row list ready for display.
 */
package com.brameren.luedu.ui.game.player.questions.viewmodel

import com.brameren.luedu.ui.base.viewmodel.ViewModelState
import com.brameren.luedu.ui.game.player.questions.model.QuestionSubjectsUiModel

sealed class QuestionSubjectsState : ViewModelState {

    object Uninitialized : QuestionSubjectsState()

    data class Loading(
        val categoryId: String
    ) : QuestionSubjectsState()

    data class Loaded(
        val items: List<QuestionSubjectsUiModel>,
    ) : QuestionSubjectsState()

    data class Error(
        val categoryId: String,
        val throwable: Throwable?,
    ) : QuestionSubjectsState()

}
