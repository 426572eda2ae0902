/*
 * Backs a paged list of tests and decides what happens when the user opens one. The list comes
 * from a Pager whose source is rebuilt from the shared TestState, repository and schedulers, with
 * each item mapped to a UI model and cached in viewModelScope so collectors share one stream while
 * the view model lives. Opening a test pushes an OpenTest event into viewEvents, and the
 * subscription made at construction sets a Loading state and runs checkTest on the io scheduler.
 * Back on the ui scheduler, the result becomes a Loaded or Error state plus one effect.
 */
package com.brameren.luedu.ui.tests.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map

import com.brameren.luedu.core.rx.AppSchedulers
import com.brameren.luedu.data.repositories.ITEMS_PER_PAGE
import com.brameren.luedu.data.repositories.tests.TestsPagingSource
import com.brameren.luedu.domain.entity.test.ActiveTestStatus
import com.brameren.luedu.domain.entity.test.CompletedTestStatus
import com.brameren.luedu.domain.entity.test.TestStatus
import com.brameren.luedu.domain.entity.test.Unavailable
import com.brameren.luedu.domain.repository.TestsRepository
import com.brameren.luedu.domain.usecase.tests.CheckTest
import com.brameren.luedu.ui.base.viewmodel.BaseViewModel
import com.brameren.luedu.ui.extensions.errorMessage
import com.brameren.luedu.ui.tests.TestState
import com.brameren.luedu.ui.tests.TestUiModel
import com.brameren.luedu.ui.tests.list.TestListViewModelEffect.LaunchTestQuestions
import com.brameren.luedu.ui.tests.list.TestListViewModelEffect.LaunchTestResults
import com.brameren.luedu.ui.tests.list.TestListViewModelEffect.ShowAlreadySubmittedError
import com.brameren.luedu.ui.tests.list.TestListViewModelEffect.ShowNotSubmittedError
import com.brameren.luedu.ui.tests.list.TestListViewModelEffect.ShowTestCommonError
import com.brameren.luedu.ui.tests.list.TestListViewModelEffect.ShowTestExpiredError
import com.brameren.luedu.ui.tests.list.TestListViewModelEffect.ShowTestNetworkRequestError
import com.brameren.luedu.ui.tests.list.TestListViewModelEffect.ShowTestNotStartedError
import com.brameren.luedu.ui.tests.toUiModel

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.ofType

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TestsListViewModel(
    private val state: TestState,
    private val testsRepository: TestsRepository,
    private val checkTest: CheckTest,
    private val schedulers: AppSchedulers
) : BaseViewModel() {

    /**
     * Each state carries the test it refers to. It is written through value, which LiveData only
     * accepts on the main thread, so check results are observed on schedulers.ui first.
     */
    private val _testStatusState = MutableLiveData<TestStatusState>()
    val testStatusState: LiveData<TestStatusState> = _testStatusState

    val testsFlow: Flow<PagingData<TestUiModel>> = Pager(
        config = PagingConfig(pageSize = ITEMS_PER_PAGE, enablePlaceholders = false),
        pagingSourceFactory = { TestsPagingSource(state, testsRepository, schedulers) }
    ).flow.map { pagingData -> pagingData.map { it.toUiModel() } }
        .cachedIn(viewModelScope)

    init {
        // openTest only emits events, so without this single subscription no check would ever run.
        subscribe(registerOpenTestEvent())
    }

    fun openTest(testUiModel: TestUiModel) {
        viewEvents.onNext(TestListViewEvent.OpenTest(testUiModel))
    }

    private fun registerOpenTestEvent(): Disposable =
        viewEvents
            .ofType<TestListViewEvent.OpenTest>()
            .map { it.testUiModel }
            .doOnNext {
                _testStatusState.value = TestStatusState.Loading(it)
            }
            .flatMapSingle { testUiModel ->
                checkTest(testUiModel)
                    .subscribeOn(schedulers.io)
                    .observeOn(schedulers.ui)
                    .doOnSuccess {
                        handleCheckResult(
                            testUiModel,
                            it
                        )
                    }
            }
            .subscribe({}, {})

    private fun handleCheckResult(
        testUiModel: TestUiModel,
        result: Result<TestStatus>
    ) {
        // Loaded is set before branching, so a failed check goes from Loading to Loaded to Error.
        _testStatusState.value = TestStatusState.Loaded(testUiModel)
        if (result.isSuccess) {
            // A success carrying null falls back to Unavailable, which both handlers turn into
            // ShowTestCommonError.
            val status = result.getOrNull() ?: Unavailable
            if (testUiModel is TestUiModel.ActiveTestUiModel) {
                handleActiveTestStatus(testUiModel, status)
            } else if (testUiModel is TestUiModel.CompletedTestUiModel) {
                handleCompletedTestStatus(testUiModel, status)
            }
        } else {
            // The message is taken from the failed Result and passed to the effect as is.
            val errorMessage = result.errorMessage()
            create(ShowTestNetworkRequestError(errorMessage))
            _testStatusState.value = TestStatusState.Error(testUiModel)
        }
    }

    private fun handleActiveTestStatus(
        test: TestUiModel.ActiveTestUiModel,
        testStatus: TestStatus
    ) {
        // Any status not listed here emits no effect, which leaves the test in the Loaded state
        // with nothing shown.
        when (testStatus) {
            ActiveTestStatus.AlreadySubmitted -> create(ShowAlreadySubmittedError(test.id))
            ActiveTestStatus.Available -> create(LaunchTestQuestions(test.id))
            ActiveTestStatus.Closed -> create(ShowTestNotStartedError)
            ActiveTestStatus.Expired -> create(ShowTestExpiredError)
            Unavailable -> create(ShowTestCommonError)
            else -> {}
        }
    }

    private fun handleCompletedTestStatus(
        test: TestUiModel.CompletedTestUiModel,
        testStatus: TestStatus
    ) {
        when (testStatus) {
            // For a completed test, AlreadySubmitted is the normal case and opens the results,
            // while the same status on an active test shows an error.
            CompletedTestStatus.AlreadySubmitted -> create(LaunchTestResults(test.id))
            CompletedTestStatus.NotSubmitted -> create(ShowNotSubmittedError)
            Unavailable -> create(ShowTestCommonError)
            else -> {}
        }
    }
}
