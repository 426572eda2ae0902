/*
 * Separates active tests from completed ones for the tests list view model.
 */
package com.brameren.luedu.ui.tests

enum class TestState {
    ACTIVE,
    COMPLETED;
}
