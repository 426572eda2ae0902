/*
 * Shows the results of one test. It asks the shared view model to load results for the test id
 * from the navigation arguments, then renders each state it emits. Loading puts dashes in the
 * header, Loaded fills the header and score and puts the answers in a five-column grid, and Error
 * shows a snackbar. Tapping an answer opens a preview dialog at that answer's position, and back
 * pops the parent fragment's navigation stack.
 */
package com.brameren.luedu.ui.tests.single.result

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.brameren.luedu.R
import com.brameren.luedu.databinding.FragmentTestResultsBinding
import com.brameren.luedu.ui.base.BaseFragment
import com.brameren.luedu.ui.common.GridSpaceDecoration
import com.brameren.luedu.ui.fragment.viewBinding
import com.brameren.luedu.ui.tests.single.model.AnswerUiModel
import com.brameren.luedu.ui.tests.single.result.adapter.QuestionAnswerAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class TestResultFragment : BaseFragment(R.layout.fragment_test_results) {

    private val binding by viewBinding(FragmentTestResultsBinding::bind)
    /**
     * Koin's sharedViewModel scopes this to the host activity, so the same instance outlives this
     * fragment's view.
     */
    private val viewModel by sharedViewModel<TestResultsViewModel>()
    private val args by navArgs<TestResultFragmentArgs>()
    private val testId by lazy { args.testId }

    /**
     * Built on first access in setupViews; the click callback receives an Int that becomes the
     * preview dialog's initial position.
     */
    private val questionAnswerAdapter by lazy {
        QuestionAnswerAdapter {
            playUiEffect()
            showAnswerPreviewDialog(it)
        }
    }
    private val twoGridUnit by lazy { requireContext().resources.getDimensionPixelSize(R.dimen.two_grid_unit) }
    /**
     * Uses the parent fragment's controller, so requireParentFragment throws unless this fragment
     * is hosted inside another fragment.
     */
    private val navController by lazy { requireParentFragment().findNavController() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupViews()
        setupLiveData()
        // Runs on every view creation, after the list and observer are in place, so results are
        // requested again whenever the view is rebuilt.
        viewModel.loadResults(testId)
    }

    private fun setupToolbar() = binding.run {
        actionBack.setOnClickListener {
            playUiEffect()
            navController.popBackStack()
        }
    }

    private fun setupViews() = binding.run {
        rvTestResults.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        rvTestResults.addItemDecoration(GridSpaceDecoration(SPAN_COUNT, twoGridUnit, false))
        rvTestResults.adapter = questionAnswerAdapter
    }

    private fun setupLiveData() {
        viewModel.testResultsState.observe(viewLifecycleOwner) {
            // States other than Loading, Loaded and Error fall into the empty branch and change
            // nothing.
            when (it) {
                is TestResultsState.Loading -> showLoader()
                is TestResultsState.Loaded -> showResults(
                    title = it.title,
                    subject = it.category,
                    timestamp = it.timestamp,
                    successRate = it.successRate,
                    answers = it.answers,
                )
                is TestResultsState.Error -> showError(it.message)
                else -> {}
            }
        }
    }

    /**
     * Only the header texts are reset; the progress indicator and the answer list keep what they
     * showed before.
     */
    private fun showLoader() {
        binding.tvActiveTestName.text = "-"
        binding.tvSubjectName.text = "-"
        binding.tvActiveTestTimestamp.text = "-"
        binding.tvTestScore.text = "--"
    }

    private fun showResults(
        title: String,
        subject: String,
        timestamp: String,
        successRate: Int,
        answers: List<AnswerUiModel>
    ) = binding.run {
        tvActiveTestName.text = title
        tvSubjectName.text = subject
        tvActiveTestTimestamp.text = timestamp
        tvTestScore.text = "$successRate%"

        // With max fixed at 100, a successRate of 75 gives the text "75%" and fills three quarters
        // of the indicator.
        cpSuccessRateProgress.max = 100
        cpSuccessRateProgress.progress = successRate

        questionAnswerAdapter.submitList(answers)
    }

    private fun showError(message: String?) {
        // A null message falls back to the common error string.
        val text = message ?: getString(R.string.common_error)
        Snackbar.make(binding.rootView, text, Snackbar.LENGTH_LONG).show()
    }

    private fun showAnswerPreviewDialog(initialPosition: Int) {
        val dialog = AnswerPreviewDialog()
        val args = Bundle().apply { putSerializable(AnswerPreviewDialog.INITIAL_POSITION, initialPosition) }
        dialog.arguments = args

        // Shown through childFragmentManager, so the dialog belongs to this fragment rather than
        // the activity.
        dialog.showDialog(childFragmentManager)
    }

    companion object {
        private const val SPAN_COUNT = 5
    }
}
