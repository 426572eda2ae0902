/*
 * Lists the two screens of a single test: questions and results.
 */
package com.brameren.luedu.ui.tests.single

enum class TestSingleScreen {
    QUESTIONS,

    RESULTS,
}
