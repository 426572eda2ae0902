/*
 * Shows one child subject row, a title and a checkbox, whose changes report the child's parent id,
 * its own id and the new checked state through selectItem.
 */
package com.brameren.luedu.ui.game.player.questions.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brameren.luedu.databinding.TopicChildItemBinding
import com.brameren.luedu.ui.game.player.questions.model.ChildQuestionSubjectUiModel
import com.brameren.luedu.ui.game.player.questions.model.QuestionSubjectsUiModel

class TopicChildItemViewHolder(
    private val binding: TopicChildItemBinding,
    private val selectItem: (String, String, Boolean) -> Unit,
) : TopicItemViewHolder(binding.root) {

    override fun bind(item: QuestionSubjectsUiModel) {
        val childItem = (item as ChildQuestionSubjectUiModel)

        binding.title.text = childItem.text
        // The old listener is removed before isChecked is set, so that restoring a recycled row's
        // state does not call selectItem for a change the user never made.
        binding.checkbox.setOnCheckedChangeListener(null)
        binding.checkbox.isChecked = item.isChecked

        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            selectItem(childItem.parentId, childItem.id, isChecked)
        }
    }

    /**
     * Clears the checkbox listener so the row stops reporting changes.
     */
    override fun unbind() {
        binding.checkbox.setOnCheckedChangeListener(null)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            selectItem: (String, String, Boolean) -> Unit,
        ): TopicChildItemViewHolder {
            val binding =
                TopicChildItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TopicChildItemViewHolder(binding, selectItem)
        }
    }
}
