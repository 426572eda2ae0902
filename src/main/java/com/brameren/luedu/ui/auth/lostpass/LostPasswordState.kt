/*
 * States of a password reset request: sending, sent, or an error with an optional message.
 */
package com.brameren.luedu.ui.auth.lostpass

import com.brameren.luedu.ui.base.viewmodel.ViewModelState

sealed class LostPasswordState : ViewModelState {
    data class Sending(
        val email: String,
    ) : LostPasswordState()

    object Sent : LostPasswordState()

    data class Error(
        val message: String?,
    ) : LostPasswordState()
}
