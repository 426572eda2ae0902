package com.brameren.luedu.ui.language

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Dependencies for UI relative to Language feature
 */
val languageModule: Module = module {
    // The two get() calls resolve LanguageRepository and AppSchedulers, in constructor order.
    viewModel { LanguageViewModel(get(), get()) }
}
