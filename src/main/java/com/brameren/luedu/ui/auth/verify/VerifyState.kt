package com.brameren.luedu.ui.auth.verify

import com.brameren.luedu.ui.base.viewmodel.ViewModelState

/**
 * Sending and Sent carry the email. Error carries a failure that may be null.
 */
sealed class VerifyState : ViewModelState {
    data class Sending(val email: String) : VerifyState()
    data class Sent(val email: String) : VerifyState()
    data class Error(val throwable: Throwable?) : VerifyState()
}
