/*
 * Tells the list differ how to match score board rows and how to compare them.
 */
package com.brameren.luedu.ui.quizes.single.score

import androidx.recyclerview.widget.DiffUtil

object ScoreBoardUiModelComparator : DiffUtil.ItemCallback<ScoreBoardUiModel>() {

    override fun areItemsTheSame(oldItem: ScoreBoardUiModel, newItem: ScoreBoardUiModel): Boolean {
        // A divider never matches any row, not even another divider, so it is treated as removed
        // and reinserted.
        return oldItem is ScoreBoardUiModel.PlayerScoreUiModel &&
                newItem is ScoreBoardUiModel.PlayerScoreUiModel &&
                oldItem.id == newItem.id &&
                oldItem.name == newItem.name &&
                oldItem.points == newItem.points

    }

    override fun areContentsTheSame(oldItem: ScoreBoardUiModel, newItem: ScoreBoardUiModel): Boolean {
        // Once id, name and points match, only a change in position or highlight makes the
        // contents differ.
        return oldItem == newItem
    }
}
