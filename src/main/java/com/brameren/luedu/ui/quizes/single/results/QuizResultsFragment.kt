/*
 * Shows the outcome of a finished quiz: reads the quiz and earned points from navigation
 * arguments, passes them to the view model's submit call, and renders the state it publishes.
 * While the state is Sending, a loading indicator replaces the title and score views. Submitted
 * shows the score, the best score and ranking, and the play-again and scoreboard buttons. Error
 * hides the buttons and shows a snackbar. Both buttons navigate onward with the same quiz model,
 * and the back button pops the stack.
 */
package com.brameren.luedu.ui.quizes.single.results

import android.graphics.Typeface
import android.os.Bundle
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.brameren.luedu.R
import com.brameren.luedu.databinding.FragmentQuizResultsBinding
import com.brameren.luedu.ui.base.BaseFragment
import com.brameren.luedu.ui.fragment.viewBinding
import com.brameren.luedu.ui.quizes.QuizUiModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class QuizResultsFragment : BaseFragment(R.layout.fragment_quiz_results) {

    private val binding by viewBinding(FragmentQuizResultsBinding::bind)

    private val viewModel by viewModel<QuizResultsViewModel>()
    private val args: QuizResultsFragmentArgs by navArgs()

    /**
     * Read lazily, so the navigation arguments are only unpacked on first use in onViewCreated,
     * after the fragment has its arguments.
     */
    private val quizUiModel by lazy { args.quiz }
    private val points by lazy { args.points }

    /**
     * getString needs an attached context, which lazy defers until the view is being built.
     */
    private val quizResultTitlePrefix by lazy { getString(R.string.quiz_result_title_prefix) }
    private val quizResultTitleSuffix by lazy { getString(R.string.quiz_result_title_suffix) }
    private val quizBestScore by lazy { getString(R.string.your_best_quiz_result) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupViews()
        setupLiveData()
    }

    private fun setupToolbar() {
        binding.actionBack.setOnClickListener {
            playUiEffect()
            findNavController().popBackStack()
        }
    }

    /**
     * The title does not depend on the submit outcome, so it is set before any state arrives.
     */
    private fun setupLiveData() {
        showQuizName()

        // The observer is registered before submit is triggered, so states that submit publishes
        // reach this branch chain.
        viewModel.submitResultsState.observe(viewLifecycleOwner) { state ->
            if (state is SubmitResultsState.Sending) {
                showLoading()
                hideControls()
            } else if (state is SubmitResultsState.Submitted) {
                hideLoading()
                showControls()
                showQuizResultPoints(state.points, state.maxPoints, state.ranking)
            } else if (state is SubmitResultsState.Error) {
                hideLoading()
                hideControls()
                showError(state.message)
            }
        }

        // Runs on every onViewCreated, so submit is called again whenever the view is recreated,
        // for example on returning from the back stack.
        viewModel.submit(quizUiModel = quizUiModel, points = points)
    }

    private fun showQuizName() {
        // Builds three lines: prefix, then the quiz name at 1.43 times size and bold, then suffix;
        // for a quiz named Animals the middle line alone is enlarged and bolded.
        binding.tvQuizName.text = buildSpannedString {
            append(quizResultTitlePrefix)
            append("\n")
            inSpans(RelativeSizeSpan(1.43f)) {
                inSpans(StyleSpan(Typeface.BOLD)) {
                    append(quizUiModel.name)
                }
            }
            append("\n")
            append(quizResultTitleSuffix)
        }
    }

    /**
     * Called with the state's points, maxPoints and ranking; the best-score format string receives
     * maxRate and ranking in that order, while the score view shows the plain number, e.g. 7
     * becomes "7".
     */
    private fun showQuizResultPoints(successRate: Int, maxRate: Int, ranking: Int) {
        binding.tvBestScore.text = String.format(quizBestScore, maxRate, ranking)
        binding.tvScore.text = successRate.toString()
    }

    private fun showLoading() {
        binding.loadingIndicator.visibility = View.VISIBLE
        binding.tvQuizName.visibility = View.GONE
        binding.tvScore.visibility = View.GONE
        binding.tvBestScore.visibility = View.GONE
    }

    /**
     * Exact inverse of showLoading, restoring the title and both score views.
     */
    private fun hideLoading() {
        binding.loadingIndicator.visibility = View.GONE
        binding.tvQuizName.visibility = View.VISIBLE
        binding.tvScore.visibility = View.VISIBLE
        binding.tvBestScore.visibility = View.VISIBLE
    }

    private fun showError(message: String?) {
        // A null message falls back to the generic common_error string.
        Snackbar.make(binding.rootView, message ?: getString(R.string.common_error), Snackbar.LENGTH_LONG)
            .show()
    }

    private fun showControls() {
        binding.btnPlayAgain.visibility = View.VISIBLE
        binding.btnCheckResultsTable.visibility = View.VISIBLE
    }

    private fun hideControls() {
        binding.btnPlayAgain.visibility = View.GONE
        binding.btnCheckResultsTable.visibility = View.GONE
    }

    private fun setupViews() {
        binding.btnPlayAgain.setOnClickListener {
            playUiEffect()
            findNavController().navigate(QuizResultsFragmentDirections.actionQuizResultsFragmentToQuizSingleFragment(quizUiModel))
        }

        binding.btnCheckResultsTable.setOnClickListener {
            playUiEffect()
            findNavController().navigate(
                QuizResultsFragmentDirections.actionQuizResultsFragmentToQuizScoreBoardFragment(
                    quizUiModel
                )
            )
        }
    }
}
