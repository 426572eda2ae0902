/*
 * Koin module that supplies a new CreateGuestSession on each request and injects it, with
 * schedulers, into WelcomeViewModel.
 */
package com.brameren.luedu.ui.welcome

import com.brameren.luedu.domain.usecase.session.CreateGuestSession
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val welcomeModule = module {
    factory { CreateGuestSession(get()) }
    viewModel { WelcomeViewModel(createGuestSession = get(), schedulers = get()) }
}
