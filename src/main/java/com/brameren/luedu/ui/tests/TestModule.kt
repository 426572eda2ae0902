/*
 * Registers Koin factories for the tests screens' view models, so each request builds a new
 * instance, with dependencies resolved by get().
 */
package com.brameren.luedu.ui.tests

import com.brameren.luedu.ui.tests.list.TestsListViewModel
import com.brameren.luedu.ui.tests.single.question.TestSingleViewModel
import com.brameren.luedu.ui.tests.single.result.TestResultsViewModel
import org.koin.dsl.module

/**
 * Only the list view model needs a TestState parameter supplied when it is requested.
 */
val testsModule = module {
    // Tests
    factory { (state: TestState) ->
        TestsListViewModel(
            state,
            get(),
            get(),
            get(),
        )
    }
    factory {
        TestSingleViewModel(
            get(),
            get(),
            get(),
            get(),
        )
    }
    factory {
        TestResultsViewModel(
            get(),
            get(),
        )
    }
}
