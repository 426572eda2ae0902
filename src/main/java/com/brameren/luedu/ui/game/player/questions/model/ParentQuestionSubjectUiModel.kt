/*
 * A checkable subject row that also carries whether it is currently expanded.
 */
package com.brameren.luedu.ui.game.player.questions.model

data class ParentQuestionSubjectUiModel(
    override val id: String,
    override val text: String,
    override val isChecked: Boolean,
    val isExpanded: Boolean,
) : QuestionSubjectsUiModel
