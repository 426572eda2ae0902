/*
 * Tells list diffing that two answer rows are one item when their question index matches, and
 * unchanged only when the whole models are equal.
 */
package com.brameren.luedu.ui.tests.single.result.adapter

import androidx.recyclerview.widget.DiffUtil

import com.brameren.luedu.ui.tests.single.model.AnswerUiModel

object AnswerDiffUtil : DiffUtil.ItemCallback<AnswerUiModel>() {
    override fun areItemsTheSame(oldItem: AnswerUiModel, newItem: AnswerUiModel): Boolean {
        return oldItem.index == newItem.index
    }

    override fun areContentsTheSame(oldItem: AnswerUiModel, newItem: AnswerUiModel): Boolean {
        return oldItem == newItem
    }
}
