/*
 * Shows a read-only list of answer previews. Submitted lists are diffed with AnswerDiffUtil, each
 * row gets a holder from AnswerPreviewViewHolder.create, and bind fills it from the item at that
 * position.
 */
package com.brameren.luedu.ui.tests.single.result.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.brameren.luedu.ui.tests.single.model.AnswerUiModel

class AnswerPreviewAdapter : ListAdapter<AnswerUiModel, AnswerPreviewViewHolder>(AnswerDiffUtil) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerPreviewViewHolder {
        return AnswerPreviewViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: AnswerPreviewViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

}
