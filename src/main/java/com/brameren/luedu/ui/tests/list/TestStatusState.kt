/*
 * Models a test's status as loading, loaded or error, with every state keeping the test's UI
 * model.
 */
package com.brameren.luedu.ui.tests.list

import com.brameren.luedu.ui.base.viewmodel.ViewModelState
import com.brameren.luedu.ui.tests.TestUiModel

sealed class TestStatusState: ViewModelState {
    data class Loading(val testUiModel: TestUiModel): TestStatusState()
    data class Loaded(val testUiModel: TestUiModel): TestStatusState()
    data class Error(val testUiModel: TestUiModel): TestStatusState()
}
