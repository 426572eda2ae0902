/*
 * A checkable subject row that also keeps the id of the parent row it belongs under.
 */
package com.brameren.luedu.ui.game.player.questions.model

data class ChildQuestionSubjectUiModel(
    val parentId: String,
    override val id: String,
    override val text: String,
    override val isChecked: Boolean,
) : QuestionSubjectsUiModel
