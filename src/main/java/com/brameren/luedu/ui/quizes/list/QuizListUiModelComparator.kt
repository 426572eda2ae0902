/*
 * Tells paging diffing which quiz items match and whether their contents changed.
 */
package com.brameren.luedu.ui.quizes.list

import androidx.recyclerview.widget.DiffUtil
import com.brameren.luedu.ui.quizes.QuizUiModel

object QuizListUiModelComparator :
    DiffUtil.ItemCallback<QuizUiModel>() {
    /**
     * Only OpenQuizUiModel items with equal id match; other variants never match, even themselves.
     */
    override fun areItemsTheSame(oldItem: QuizUiModel, newItem: QuizUiModel): Boolean =
        oldItem is QuizUiModel.OpenQuizUiModel && newItem is QuizUiModel.OpenQuizUiModel && oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: QuizUiModel, newItem: QuizUiModel): Boolean =
        oldItem == newItem
}
