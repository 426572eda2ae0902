/*
 * Carries an error message for display, which may be null.
 */
package com.brameren.luedu.ui.base

data class ErrorUiModel(val message: String?)
