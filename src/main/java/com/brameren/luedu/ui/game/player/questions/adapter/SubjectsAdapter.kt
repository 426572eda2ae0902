/*
 * Drives a RecyclerView that mixes parent and child subject rows, picking a view holder from each
 * model's runtime class. The three callbacks are handed to every holder when it is created, so
 * taps on arrows and checkboxes flow back to the caller. New state reaches the rows only through
 * submitList.
 */
package com.brameren.luedu.ui.game.player.questions.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brameren.luedu.ui.game.player.questions.model.ChildQuestionSubjectUiModel
import com.brameren.luedu.ui.game.player.questions.model.ParentQuestionSubjectUiModel
import com.brameren.luedu.ui.game.player.questions.model.QuestionSubjectsUiModel

class SubjectsAdapter(
    private val toggleItem: (String, Boolean) -> Unit,
    private val selectParentItem: (String, Boolean) -> Unit,
    private val selectChildItem: (String, String, Boolean) -> Unit
) : RecyclerView.Adapter<TopicItemViewHolder>() {

    private val items = mutableListOf<QuestionSubjectsUiModel>()

    override fun getItemCount(): Int = items.size

    /**
     * Maps the model class to a view type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ParentQuestionSubjectUiModel -> TYPE_PARENT
            is ChildQuestionSubjectUiModel -> TYPE_CHILD
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicItemViewHolder {
        return when (viewType) {
            TYPE_PARENT -> TopicParentItemViewHolder.create(parent, toggleItem, selectParentItem)
            TYPE_CHILD -> TopicChildItemViewHolder.create(parent, selectChildItem)
            else -> throw IllegalArgumentException("Unsupported view type")
        }
    }

    override fun onBindViewHolder(holder: TopicItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Replaces the whole backing list and redraws every row, so rows get no diffing or item
     * animations. The elements of newItems are copied into items, so later changes to the caller's
     * list do not reach the adapter until it is submitted again.
     */
    fun submitList(newItems: List<QuestionSubjectsUiModel>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    companion object {
        private const val TYPE_PARENT = 1
        private const val TYPE_CHILD = 2
    }
}
