/*
 * Shows one ViewPager2 page per entry in a fixed tab list, each page a list fragment filtered by
 * test state, and labels the matching tabs from the same list through a TabLayoutMediator.
 */
package com.brameren.luedu.ui.tests

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayoutMediator
import com.brameren.luedu.R
import com.brameren.luedu.databinding.FragmentTestsBinding
import com.brameren.luedu.ui.fragment.viewBinding

class TestsFragment : Fragment(R.layout.fragment_tests) {

    private val binding by viewBinding(FragmentTestsBinding::bind)

    /**
     * List order sets page and tab positions, so position 0 is active tests and position 1 is
     * completed tests.
     */
    private val testTab: List<TestTab> by lazy {
        listOf(
            TestTab(R.string.active_tests, TestState.ACTIVE),
            TestTab(R.string.completed_tests, TestState.COMPLETED)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        val adapter = TestsFragmentAdapter(testTab, this)
        binding.vpTests.adapter = adapter

        // The adapter must already be set on the pager when attach runs, since the mediator reads
        // it to build one tab per page.
        TabLayoutMediator(binding.tlTests, binding.vpTests) { tab, position ->
            tab.text = getString(adapter.getItemTitleRes(position))
        }.attach()
    }

    /**
     * Here title holds a string resource id, not text, and is resolved with getString.
     */
    data class TestTab(val title: Int, val state: TestState)
}
