/*
 * Defines the single view event of the test list: opening a test, carrying that test's UI model.
 */
package com.brameren.luedu.ui.tests.list

import com.brameren.luedu.ui.base.viewmodel.ViewEvent
import com.brameren.luedu.ui.tests.TestUiModel

sealed class TestListViewEvent : ViewEvent {
    data class OpenTest(val testUiModel: TestUiModel) : TestListViewEvent()
}
