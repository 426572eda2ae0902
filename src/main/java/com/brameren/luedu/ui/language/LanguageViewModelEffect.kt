package com.brameren.luedu.ui.language

import com.brameren.luedu.ui.base.viewmodel.ViewModelEffect

/**
 * Shared [ViewModelEffect] for Locale
 *
 */
sealed class LanguageViewModelEffect : ViewModelEffect {

    /**
     * Represents an UI action to reload screen
     */
    object ReloadScreen : LanguageViewModelEffect()
}
