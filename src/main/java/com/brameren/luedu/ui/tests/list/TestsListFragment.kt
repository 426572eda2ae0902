/*
 * Shows one paged list of tests for a given TestState inside a parent fragment and lets the user
 * open a test from it. Paging data flows from viewModel.testsFlow into TestsAdapter, and the
 * adapter's load states drive the loading indicator, the swipe-refresh spinner and the empty
 * message. Results of opening a test come back from the view model through testStatusState, which
 * shows a blocking progress dialog, and viewEffects, which shows dialogs or navigates with the
 * parent's NavController. For ACTIVE lists a one-second ticker calls adapter.tick while the view
 * is resumed.
 */
package com.brameren.luedu.ui.tests.list

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import com.brameren.luedu.R
import com.brameren.luedu.databinding.FragmentTestListBinding
import com.brameren.luedu.ui.base.BaseFragment
import com.brameren.luedu.ui.common.MarginItemDecorator
import com.brameren.luedu.ui.fragment.viewBinding
import com.brameren.luedu.ui.tests.TestState
import com.brameren.luedu.ui.tests.TestsFragmentDirections
import com.brameren.luedu.ui.tests.list.adapter.TestsAdapter
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TestsListFragment : BaseFragment(R.layout.fragment_test_list) {

    private val binding by viewBinding(FragmentTestListBinding::bind)
    internal lateinit var adapter: TestsAdapter

    private val state by lazy {
        // Requires the argument that create puts under KEY_TYPE; with no arguments or no entry,
        // the cast of null to the non-null TestState throws.
        arguments?.getSerializable(KEY_TYPE) as TestState
    }
    /**
     * Navigation uses the parent fragment's controller, because the destinations are actions of
     * the parent's graph; this needs a parent fragment.
     */
    private val parentNavController: NavController
        get() = requireParentFragment().findNavController()
    /**
     * The view model gets the list's TestState as its parameter, so state is first read when the
     * view model is first used, after the arguments are set.
     */
    private val viewModel: TestsListViewModel by viewModel { parametersOf(state) }

    /**
     * Built once on first use and reused by every Loading state; it cannot be cancelled by back,
     * so only hideTestStatusLoading closes it.
     */
    private val testStatusLoadingProgress by lazy {
        AlertDialog.Builder(requireContext())
            .setView(R.layout.dialog_progress)
            .setCancelable(false)
            .create()
    }
    private val margin8 by lazy { resources.getDimensionPixelSize(R.dimen.two_grid_unit) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews must run first, because setupLiveData uses the lateinit adapter for
        // submitData and tick.
        setupViews()
        setupLiveData()
    }

    private fun setupViews() {
        // A tap only asks the view model to open the test; the outcome arrives later as a view
        // effect.
        adapter = TestsAdapter { test ->
            playUiEffect()
            viewModel.openTest(test)
        }

        binding.recyclerList.apply {
            setHasFixedSize(true)
            addItemDecoration(MarginItemDecorator(margin8))
            adapter = this@TestsListFragment.adapter
        }

        // The refresh spinner is turned off in hideLoading once the refresh load state stops being
        // Loading.
        binding.swipeRefreshLayout.setOnRefreshListener { adapter.refresh() }

        viewLifecycleOwner.lifecycleScope.launch {
            // Filtering by the refresh state means this block runs only when refresh changes, so
            // append changes alone do not re-check the empty message.
            adapter
                .loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .collectLatest { loadStates ->
                    if (loadStates.refresh is LoadState.Loading) {
                        // The centred indicator appears only for a first load with nothing shown;
                        // with 5 items already listed, a refresh hides it.
                        if (adapter.itemCount == 0) {
                            showLoading()
                        } else {
                            hideLoading()
                        }
                    } else {
                        hideLoading()
                    }
                    // The empty message is updated only after paging reports its end, so it is
                    // never shown while more pages may still arrive.
                    if (loadStates.append is LoadState.NotLoading &&
                        loadStates.append.endOfPaginationReached
                    ) {
                        binding.emptyMessage.visibility =
                            if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                    }
                }
        }
    }

    private fun setupLiveData() {
        // launchWhenResumed suspends the ticker while the view is not resumed; lists in any state
        // other than ACTIVE never tick.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            if (state == TestState.ACTIVE) {
                tickerFlow().onEach { adapter.tick() }.collect()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an unfinished submit of older PagingData when newer data
            // arrives.
            viewModel.testsFlow.collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }
        }

        // Any state other than Loading dismisses the progress dialog.
        viewModel.testStatusState.observe(viewLifecycleOwner) { testStatusState ->
            when (testStatusState) {
                is TestStatusState.Loading -> showTestStatusLoading()
                else -> hideTestStatusLoading()
            }
        }

        viewModel.viewEffects.observe(viewLifecycleOwner) { viewEffect ->
            when (viewEffect) {
                is TestListViewModelEffect.LaunchTestQuestions -> {
                    // Opening questions is not direct: the user confirms first in
                    // showConfirmationOptions.
                    showConfirmationOptions(viewEffect.testId)
                }
                is TestListViewModelEffect.LaunchTestResults ->
                    launchTestResults(viewEffect.testId)
                is TestListViewModelEffect.ShowAlreadySubmittedError ->
                    showAlreadySubmittedTest(viewEffect.testId)
                is TestListViewModelEffect.ShowNotSubmittedError -> showNotSubmittedTest()
                is TestListViewModelEffect.ShowTestNotStartedError -> showTestNotStarted()
                is TestListViewModelEffect.ShowTestExpiredError -> showTestExpired()
                is TestListViewModelEffect.ShowTestCommonError -> showTestCommonError()
                is TestListViewModelEffect.ShowTestNetworkRequestError -> showTestCommonError(viewEffect.message)
            }
        }
    }

    private fun launchTestQuestions(testId: String) {
        parentNavController.navigate(
            TestsFragmentDirections.actionTestsFragmentToTestSingleFragment(testId)
        )
    }

    private fun launchTestResults(testId: String) {
        parentNavController.navigate(
            TestsFragmentDirections.actionTestsFragmentToTestResultFragment(testId)
        )
    }

    /**
     * Yes dismisses and then navigates to the questions; No only dismisses.
     */
    private fun showConfirmationOptions(testId: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.confirm_test_start_title)
            .setMessage(R.string.confirm_test_start_message)
            .setPositiveButton(R.string.yes) { dialog, _ ->
                playUiEffect()
                dialog.dismiss()
                launchTestQuestions(testId)
            }
            .setNegativeButton(R.string.no) { dialog, _ ->
                playUiEffect()
                dialog.dismiss()
            }
            .show()
    }

    /**
     * The positive button moves to the test's results; the close button only dismisses.
     */
    private fun showAlreadySubmittedTest(testId: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.error_test_already_submitted_message)
            .setPositiveButton(R.string.action_launch_result) { _, _ ->
                playUiEffect()
                launchTestResults(testId)
            }
            .setNegativeButton(R.string.action_close) { dialog, _ ->
                playUiEffect()
                dialog.dismiss()
            }
            .show()
    }

    private fun showNotSubmittedTest() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.error_test_not_submitted_message)
            .setPositiveButton(R.string.action_close) { dialog, _ ->
                playUiEffect()
                dialog.dismiss()
            }
            .show()
    }

    private fun showTestNotStarted() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.error_test_not_started)
            .setPositiveButton(R.string.action_close) { dialog, _ ->
                playUiEffect()
                dialog.dismiss()
            }
            .show()
    }

    private fun showTestExpired() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.error_test_expired)
            .setPositiveButton(R.string.action_close) { dialog, _ ->
                playUiEffect()
                dialog.dismiss()
            }
            .show()
    }

    private fun showTestNotAvailable() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.error_test_not_available)
            .setPositiveButton(R.string.action_close) { dialog, _ ->
                playUiEffect()
                dialog.dismiss()
            }
            .show()
    }

    /**
     * With no message the common_error text is shown; ShowTestCommonError passes none, and
     * ShowTestNetworkRequestError passes its own message.
     */
    private fun showTestCommonError(message: String? = null) {
        AlertDialog.Builder(requireContext())
            .setMessage(message ?: getString(R.string.common_error))
            .setPositiveButton(R.string.action_close) { dialog, _ ->
                playUiEffect()
                dialog.dismiss()
            }
            .show()
    }

    internal fun showLoading() {
        binding.loadingIndicator.visibility = View.VISIBLE
    }

    /**
     * This also stops the swipe-refresh spinner, which is how a pull-to-refresh ends.
     */
    internal fun hideLoading() {
        binding.loadingIndicator.visibility = View.GONE
        binding.swipeRefreshLayout.isRefreshing = false
    }

    // Emits once per second while the collecting coroutine is active
    private fun tickerFlow(): Flow<Unit> = flow {
        // The first emission is immediate, then one follows every 1000 ms, giving ticks at 0 s, 1
        // s, 2 s; cancelling the collector ends the loop at the delay or at the isActive check.
        while (currentCoroutineContext().isActive) {
            emit(Unit)
            delay(1_000)
        }
    }

    private fun showTestStatusLoading() {
        testStatusLoadingProgress.apply {
            // Together with setCancelable(false), this keeps the dialog open until
            // hideTestStatusLoading dismisses it.
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    private fun hideTestStatusLoading() {
        testStatusLoadingProgress.dismiss()
    }

    companion object {
        private const val KEY_TYPE = "type"

        /**
         * Use this factory to build the fragment so that state finds its TestState in the
         * arguments.
         */
        fun create(state: TestState): TestsListFragment {
            return TestsListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_TYPE, state)
                }
            }
        }
    }
}
