/*
 * Shows the scoreboard for one quiz received through navigation arguments and lets the user start
 * that quiz. On view creation it fills the header from the quiz argument and wires the back
 * button, the list, swipe-to-refresh and the start button. It then observes the view model's board
 * state and asks it to load by the quiz id. The Loading, Loaded and Error states drive the
 * indicators, the list adapter and a retry snackbar. The swipe, retry and first-load paths all
 * call the same load with the same id, and setupList runs before the observer is registered
 * because the state handlers read listAdapter.
 */
package com.brameren.luedu.ui.quizes.single.score

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.snackbar.Snackbar
import com.brameren.luedu.R
import com.brameren.luedu.databinding.FragmentQuizScoreboardBinding
import com.brameren.luedu.ui.base.BaseFragment
import com.brameren.luedu.ui.fragment.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class QuizScoreBoardFragment : BaseFragment(R.layout.fragment_quiz_scoreboard) {

    private val binding by viewBinding(FragmentQuizScoreboardBinding::bind)
    private val viewModel by viewModel<QuizScoreBoardViewModel>()
    private lateinit var listAdapter: QuizScoreBoardAdapter

    private val arg by navArgs<QuizScoreBoardFragmentArgs>()
    /**
     * Read once on first use; navArgs parses the fragment's arguments, so a missing or null quiz
     * throws at that point.
     */
    private val quizUiModel by lazy { arg.quiz }

    private val dividerDrawable: Drawable by lazy {
        // Lazy, so requireContext is only called from setupList once the view exists; the cast
        // throws if the drawable cannot be resolved.
        ContextCompat.getDrawable(requireContext(), R.drawable.inset_divider) as Drawable
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupInfo()
        setupList()
        setupAction()

        // Bound to viewLifecycleOwner so the observer is dropped when the view is destroyed; any
        // state other than the three handled is ignored.
        viewModel.quizBoardState.observe(viewLifecycleOwner) { boardState ->
            when (boardState) {
                is QuizBoardState.Loading -> showLoading()

                is QuizBoardState.Loaded -> {
                    hideLoading()
                    showItems(boardState.items)
                }

                is QuizBoardState.Error -> {
                    hideLoading()
                    showError()
                }
                else -> {}
            }
        }

        // Runs on every view creation, so returning to this screen from the quiz reloads the
        // board.
        viewModel.load(quizUiModel.id)
    }

    private fun setupToolbar() {
        binding.actionBack.setOnClickListener {
            playUiEffect()
            findNavController().popBackStack()
        }
    }

    private fun setupInfo() {
        binding.quizImage.setImageResource(R.drawable.gradient_blue)
        binding.quizName.text = quizUiModel.name
        binding.quizCategory.text = quizUiModel.subjectName
    }

    private fun setupList() {
        listAdapter = QuizScoreBoardAdapter()
        binding.recyclerList.adapter = listAdapter

        binding.recyclerList.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
            setDrawable(dividerDrawable)
        })

        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.load(quizUiModel.id)
        }
    }

    // The full-screen indicator is only used while the list is still empty
    private fun showLoading() {
        if (listAdapter.itemCount == 0) {
            binding.loadingIndicator.isVisible = true
        }
    }

    private fun hideLoading() {
        // Clears both indicators, because a load may have started from the pull gesture or from
        // the full-screen indicator.
        binding.swipeRefreshLayout.isRefreshing = false
        binding.loadingIndicator.isVisible = false
    }

    private fun showItems(items: List<ScoreBoardUiModel>) {
        listAdapter.submitList(items)
    }

    private fun showError() {
        // Only the full-screen indicator is cleared here; the Error branch calls hideLoading
        // first, which also stops the swipe spinner.
        binding.loadingIndicator.isVisible = false

        // The snackbar stays until dismissed or retried, and it is anchored to the start button so
        // that it sits clear of the button.
        Snackbar.make(binding.rootView, R.string.common_error, Snackbar.LENGTH_INDEFINITE)
            .setAnchorView(binding.btnStart)
            .setAction(R.string.retry) {
                viewModel.load(quizUiModel.id)
            }
            .show()
    }

    private fun setupAction() {
        binding.btnStart.setOnClickListener {
            playStartEffect()
            // The same quiz object is handed on, so the quiz screen gets what this screen showed.
            val directions = QuizScoreBoardFragmentDirections.actionQuizScoreBoardFragmentToQuizSingleFragment(quizUiModel)
            findNavController().navigate(directions)
        }
    }
}
