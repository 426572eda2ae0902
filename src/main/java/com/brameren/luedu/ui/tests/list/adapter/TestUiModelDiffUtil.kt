/*
 * Tells the paging adapter how to match old and new list items. Two items count as the same only
 * when both are the same subtype and have equal ids. Their contents match only when both are the
 * same subtype and equal by ==. Items of different subtypes never match, so a test that moves from
 * active to completed is handled as one item removed and another inserted.
 */
package com.brameren.luedu.ui.tests.list.adapter

import androidx.recyclerview.widget.DiffUtil
import com.brameren.luedu.ui.tests.TestUiModel

object TestUiModelDiffUtil : DiffUtil.ItemCallback<TestUiModel>() {

    override fun areItemsTheSame(oldItem: TestUiModel, newItem: TestUiModel): Boolean {
        return if (oldItem is TestUiModel.ActiveTestUiModel && newItem is TestUiModel.ActiveTestUiModel) {
            oldItem.id == newItem.id
        } else if (oldItem is TestUiModel.CompletedTestUiModel && newItem is TestUiModel.CompletedTestUiModel) {
            oldItem.id == newItem.id
        } else {
            false
        }
    }

    override fun areContentsTheSame(oldItem: TestUiModel, newItem: TestUiModel): Boolean {
        return if (oldItem is TestUiModel.ActiveTestUiModel && newItem is TestUiModel.ActiveTestUiModel) {
            oldItem == newItem
        } else if (oldItem is TestUiModel.CompletedTestUiModel && newItem is TestUiModel.CompletedTestUiModel) {
            oldItem == newItem
        } else {
            false
        }
    }
}
