/*
 * Base for the test list rows; TestsAdapter calls bind when it binds a row and unbind when the row
 * is recycled.
 */
package com.brameren.luedu.ui.tests.list.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brameren.luedu.ui.tests.TestUiModel

abstract class TestViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(testUiModel: TestUiModel)

    abstract fun unbind()
}
