/*
 * Shows one parent subject row with a title, a checkbox and an expand arrow. Checkbox changes
 * report the parent id and the new state through selectItem. Tapping the arrow asks toggleItem for
 * the opposite of the current expanded flag. The arrow's rotation follows only the bound model, so
 * it turns only after a new list is bound.
 */
package com.brameren.luedu.ui.game.player.questions.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brameren.luedu.databinding.TopicParentItemBinding
import com.brameren.luedu.ui.game.player.questions.model.ParentQuestionSubjectUiModel
import com.brameren.luedu.ui.game.player.questions.model.QuestionSubjectsUiModel

class TopicParentItemViewHolder(
    private val binding: TopicParentItemBinding,
    private val toggleItem: (String, Boolean) -> Unit,
    private val selectItem: (String, Boolean) -> Unit,
) : TopicItemViewHolder(binding.root) {

    override fun bind(item: QuestionSubjectsUiModel) {
        val parentItem = item as ParentQuestionSubjectUiModel
        binding.title.text = parentItem.text

        binding.checkbox.apply {
            // The listener is removed first so that the programmatic isChecked assignment does not
            // call selectItem when a recycled row is rebound.
            setOnCheckedChangeListener(null)
            isChecked = parentItem.isChecked
            setOnCheckedChangeListener { _, isChecked ->
                selectItem(parentItem.id, isChecked)
            }
        }

        binding.arrow.apply {
            setOnClickListener {
                // Uses the parentItem captured at the last bind, so repeated taps before a rebind
                // all send the same value. For example, a collapsed item sends true each time.
                toggleItem(parentItem.id, !parentItem.isExpanded)
            }
            rotation = if (parentItem.isExpanded) ANGLE_180 else ANGLE_ZERO
        }
    }

    override fun unbind() {
        binding.checkbox.setOnCheckedChangeListener(null)
    }

    companion object {
        const val ANGLE_ZERO: Float = 0F
        const val ANGLE_180: Float = 180F

        fun create(
            parent: ViewGroup,
            toggleItem: (String, Boolean) -> Unit,
            selectItem: (String, Boolean) -> Unit,
        ): TopicParentItemViewHolder {
            val binding =
                TopicParentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TopicParentItemViewHolder(binding, toggleItem, selectItem)
        }
    }
}
