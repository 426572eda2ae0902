/*
 * Event that asks for the test with the given id to be loaded.
 */
package com.brameren.luedu.ui.tests.single.result

import com.brameren.luedu.ui.base.viewmodel.ViewEvent

sealed class TestResultViewEvent : ViewEvent {

    data class LoadTest(val testId: String) : TestResultViewEvent()
}
