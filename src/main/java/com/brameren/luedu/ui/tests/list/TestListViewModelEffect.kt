/*
 * Lists the one-off effects the test list can emit: launching a test's questions or results by
 * test id, or showing one of several errors, some of which carry the test id or a message.
 */
package com.brameren.luedu.ui.tests.list

import com.brameren.luedu.ui.base.viewmodel.ViewModelEffect

sealed class TestListViewModelEffect : ViewModelEffect {
    data class LaunchTestQuestions(val testId: String) : TestListViewModelEffect()

    data class LaunchTestResults(val testId: String) : TestListViewModelEffect()

    data class ShowAlreadySubmittedError(val testId: String) : TestListViewModelEffect()

    object ShowNotSubmittedError : TestListViewModelEffect()

    object ShowTestNotStartedError : TestListViewModelEffect()

    object ShowTestExpiredError: TestListViewModelEffect()

    object ShowTestCommonError: TestListViewModelEffect()

    /**
     * The message is nullable, so whatever shows this error has to handle a missing message.
     */
    data class ShowTestNetworkRequestError(val message: String?): TestListViewModelEffect()
}
