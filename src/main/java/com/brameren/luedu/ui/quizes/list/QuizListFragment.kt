/*
 * Shows the paged quiz list. PagingData from the view model is fed into the adapter, and the
 * adapter's load states drive the loading indicator, the swipe spinner and the empty message.
 * Tapping a quiz plays a UI effect, then opens its scoreboard. Both collectors run in the view
 * lifecycle scope.
 */
package com.brameren.luedu.ui.quizes.list

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import com.brameren.luedu.R
import com.brameren.luedu.databinding.FragmentQuizListBinding
import com.brameren.luedu.ui.base.BaseFragment
import com.brameren.luedu.ui.fragment.viewBinding
import com.brameren.luedu.ui.quizes.QuizUiModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class QuizListFragment : BaseFragment(R.layout.fragment_quiz_list) {

    private val binding by viewBinding(FragmentQuizListBinding::bind)
    private val viewModel by viewModel<QuizListViewModel>()

    /**
     * The adapter belongs to the fragment rather than the view, so the same instance is set on
     * each new RecyclerView in onViewCreated.
     */
    private val adapter =
        QuizListAdapter { quiz ->
            playUiEffect()
            launchQuiz(quiz)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            recyclerList.adapter = adapter
            swipeRefreshLayout.setOnRefreshListener {
                // Reloads from the paging source; the spinner is stopped by hideLoading when the
                // new refresh state arrives.
                adapter.refresh()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a pending submitData when newer PagingData arrives.
            viewModel.quizFlow.collectLatest {
                adapter.submitData(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Only emissions whose refresh state changed get through, so the append check below
            // runs only on those.
            adapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .collectLatest { states ->
                    states.refresh.let {
                        if (it is LoadState.Loading) {
                            // The indicator shows only for an empty list; with, say, 20 items on
                            // screen a reload calls hideLoading, which also stops the swipe
                            // spinner.
                            if (adapter.itemCount == 0) showLoading() else hideLoading()
                        } else {
                            hideLoading()
                        }
                    }
                    states.append.let { append ->
                        if (append is LoadState.NotLoading && append.endOfPaginationReached) {
                            // Only updated once the last page is loaded: shown with zero items,
                            // hidden otherwise.
                            binding.emptyMessage.isVisible = adapter.itemCount == 0
                        }
                    }
                }
        }
    }

    private fun launchQuiz(quiz: QuizUiModel) {
        val directions =
            QuizListFragmentDirections.actionQuizListFragmentToQuizScoreBoardFragment(quiz)
        findNavController().navigate(directions)
    }

    private fun showLoading() {
        binding.loadingIndicator.isVisible = true
    }

    private fun hideLoading() {
        binding.run {
            loadingIndicator.isVisible = false
            swipeRefreshLayout.isRefreshing = false
        }
    }
}
