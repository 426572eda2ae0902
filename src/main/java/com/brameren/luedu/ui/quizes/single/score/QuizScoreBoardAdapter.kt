/*
 * Shows the mapped score board rows in a RecyclerView with two kinds of row, player scores and a
 * divider. Each item's class picks a view type, and that view type picks which binding to inflate
 * and which holder to wrap it in. Binding then fills in only the player rows. ListAdapter uses
 * ScoreBoardUiModelComparator to work out what changed when a new list is submitted.
 */
package com.brameren.luedu.ui.quizes.single.score

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.brameren.luedu.databinding.QuizBoardDividerBinding
import com.brameren.luedu.databinding.QuizPlayerScoreItemBinding

class QuizScoreBoardAdapter : ListAdapter<ScoreBoardUiModel, RecyclerView.ViewHolder>(
    ScoreBoardUiModelComparator
) {

    /**
     * Any ScoreBoardUiModel that is neither a divider nor a player row throws, so a new subclass
     * needs a view type here and a matching branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        when {
            getItem(position) is ScoreBoardUiModel.PlayerScoreDividerUiModel -> TYPE_DIVIDER
            getItem(position) is ScoreBoardUiModel.PlayerScoreUiModel -> TYPE_ITEM
            else -> throw IllegalArgumentException("Unsupported child of ScoreBoardUiModel")
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_ITEM -> {
                val binding =
                    QuizPlayerScoreItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                QuizBoardItemViewHolder(binding)
            }
            TYPE_DIVIDER -> {
                val binding =
                    QuizBoardDividerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                QuizBoardDividerHolder(binding)
            }
            else ->
                throw IllegalArgumentException("Unsupported viewType $viewType")
        }

    /**
     * Only player rows carry data, so a divider holder is left as it was inflated. The as? cast
     * skips binding when the holder is not a QuizBoardItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (item) {
            is ScoreBoardUiModel.PlayerScoreUiModel -> {
                (holder as? QuizBoardItemViewHolder)?.bind(item)
            }
            else -> {}
        }
    }

    companion object {
        /**
         * These view type ids are returned by getItemViewType and matched in onCreateViewHolder,
         * so the two values only need to differ.
         */
        private const val TYPE_ITEM = 1
        private const val TYPE_DIVIDER = 2

    }
}
