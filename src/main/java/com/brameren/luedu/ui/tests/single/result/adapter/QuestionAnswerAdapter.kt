/*
 * Lists answer cells diffed by AnswerDiffUtil. The click callback given to the constructor goes to
 * every AnswerViewHolder it creates, and that holder calls it with the tapped row's position.
 */
package com.brameren.luedu.ui.tests.single.result.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.brameren.luedu.ui.tests.single.model.AnswerUiModel

class QuestionAnswerAdapter(
    private val onAnswerClicked: (Int) -> Unit
) : ListAdapter<AnswerUiModel, AnswerViewHolder>(AnswerDiffUtil) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder {
        return AnswerViewHolder.create(parent, onAnswerClicked)
    }

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

}
