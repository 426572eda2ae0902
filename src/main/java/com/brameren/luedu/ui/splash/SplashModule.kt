/*
 * Registers SplashViewModel with Koin so the fragment's viewModel() delegate can build it,
 * resolving LoadSetup, LoadCurrentUser, ShowWelcome and AppSchedulers from the container in
 * constructor order.
 */
package com.brameren.luedu.ui.splash

import com.brameren.luedu.core.rx.AppSchedulers
import com.brameren.luedu.domain.usecase.startup.LoadSetup
import com.brameren.luedu.domain.usecase.startup.ShowWelcome
import com.brameren.luedu.ui.upgrade.domain.LoadCurrentUser
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val splashModule: Module = module {
  viewModel {
    SplashViewModel(
        get<LoadSetup>(),
        get<LoadCurrentUser>(),
        get<ShowWelcome>(),
        get<AppSchedulers>()
    )
  }
}
