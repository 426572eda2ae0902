/*
 * One-off events the verify view model emits: resend confirmation or error.
 */
package com.brameren.luedu.ui.auth.verify

import com.brameren.luedu.ui.base.viewmodel.ViewModelEffect

sealed class VerifyEffect : ViewModelEffect {
    object ShowMessageSent : VerifyEffect()
    data class ShowError(val message: String?): VerifyEffect()
}
