/*
 * Binds paged quiz items to holders inflated from the item layout, passing each holder the click
 * callback and its position.
 */
package com.brameren.luedu.ui.quizes.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.brameren.luedu.databinding.ItemQuizBinding
import com.brameren.luedu.ui.quizes.QuizUiModel

class QuizListAdapter(
    private val onQuizOpen: (quiz: QuizUiModel) -> Unit
) : PagingDataAdapter<QuizUiModel, QuizViewHolder>(QuizListUiModelComparator) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizViewHolder =
        QuizViewHolder(ItemQuizBinding.inflate(LayoutInflater.from(parent.context), parent, false), onQuizOpen)

    override fun onBindViewHolder(holder: QuizViewHolder, position: Int) {
        // getItem returns null for a placeholder, so the !! requires a loaded item at every bound
        // position.
        holder.bind(getItem(position)!!, position)
    }
}
