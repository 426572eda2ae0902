/*
 * Turns the tab list into ViewPager2 pages by creating a fresh list fragment for each position's
 * test state.
 */
package com.brameren.luedu.ui.tests

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.brameren.luedu.ui.tests.list.TestsListFragment

class TestsFragmentAdapter(
    private val tabs: List<TestsFragment.TestTab>,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment {
        // Each call builds a new fragment, because FragmentStateAdapter manages fragment reuse and
        // state itself.
        return TestsListFragment.create(tabs[position].state)
    }

    fun getItemTitleRes(position: Int): Int = tabs[position].title
}
