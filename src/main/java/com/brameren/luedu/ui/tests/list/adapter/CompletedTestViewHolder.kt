/*
 * Binds a row for a completed test: name, subject, and the start timestamp, or empty text when
 * there is none. A click passes the bound model to the callback, and unbind removes that listener
 * when the row is recycled. TestsAdapter creates it through create for the COMPLETED_TEST view
 * type.
 */
package com.brameren.luedu.ui.tests.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brameren.luedu.core.extensions.toTimeStamp
import com.brameren.luedu.databinding.ItemCompletedTestBinding
import com.brameren.luedu.ui.tests.TestUiModel

class CompletedTestViewHolder(
    private val binding: ItemCompletedTestBinding,
    private val onTestClicked: (TestUiModel) -> Unit
) : TestViewHolder(binding.root) {

    init {
        binding.root.isSoundEffectsEnabled = false
    }

    override fun bind(testUiModel: TestUiModel) {
        // Throws ClassCastException if the adapter passes a different subtype.
        val completedTest = testUiModel as TestUiModel.CompletedTestUiModel

        binding.tvCompletedTestName.text = completedTest.name
        binding.tvCompletedTestSubjectName.text = completedTest.subjectName
        binding.tvCompletedTestTimestamp.text = completedTest.startTime?.toTimeStamp() ?: ""
        binding.root.setOnClickListener { onTestClicked(completedTest) }
    }

    override fun unbind() {
        binding.root.setOnClickListener(null)
    }

    companion object {
        fun create(parent: ViewGroup, onTestClicked: (TestUiModel) -> Unit): TestViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemCompletedTestBinding.inflate(inflater, parent, false)

            return CompletedTestViewHolder(binding, onTestClicked)
        }
    }
}
