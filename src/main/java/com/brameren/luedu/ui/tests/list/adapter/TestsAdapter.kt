/*
 * Paging adapter for the test list that picks a row layout from each item's subtype.
 * getItemViewType maps the subtype to a view type, onCreateViewHolder builds the matching holder,
 * onBindViewHolder binds the item, and onViewRecycled releases the click listener. tick rebinds
 * every row so the countdowns of active tests are recomputed.
 */
package com.brameren.luedu.ui.tests.list.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.brameren.luedu.core.logging.createLogger
import com.brameren.luedu.ui.tests.TestUiModel
import org.slf4j.Logger

private const val ACTIVE_TEST = 0

private const val COMPLETED_TEST = 1

class TestsAdapter(
    private val onTestClicked: (TestUiModel) -> Unit
) : PagingDataAdapter<TestUiModel, TestViewHolder>(diffCallback = TestUiModelDiffUtil) {

    private val logger: Logger = createLogger()

    override fun getItemViewType(position: Int): Int {
        // A null placeholder item matches neither case and reaches the else branch, which throws.
        return when (getItem(position)) {
            is TestUiModel.ActiveTestUiModel -> ACTIVE_TEST
            is TestUiModel.CompletedTestUiModel -> COMPLETED_TEST
            else -> throw NotImplementedError()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TestViewHolder {
        return when (viewType) {
            ACTIVE_TEST -> ActiveTestViewHolder.create(parent, onTestClicked)
            COMPLETED_TEST -> CompletedTestViewHolder.create(parent, onTestClicked)
            else -> throw NotImplementedError()
        }
    }

    override fun onBindViewHolder(holder: TestViewHolder, position: Int) {
        // Throws NullPointerException if the item at this position is a null placeholder.
        holder.bind(getItem(position)!!)
    }

    override fun onViewRecycled(holder: TestViewHolder) {
        holder.unbind()
    }

    fun tick() {
        logger.debug("TICK")
        // Rebinds all visible rows, so each ActiveTestViewHolder recomputes its countdown from the
        // current time.
        notifyDataSetChanged()
    }
}
