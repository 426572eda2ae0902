/*
 * Registers a Koin module that builds DashboardViewModel from the container's
 * DatabaseUpdateAvailable use case, session and user repositories, and schedulers.
 */
package com.brameren.luedu.ui.dashboard

import com.brameren.luedu.core.rx.AppSchedulers
import com.brameren.luedu.domain.repository.SessionRepository
import com.brameren.luedu.domain.repository.UserRepository
import com.brameren.luedu.domain.usecase.question.DatabaseUpdateAvailable
import org.koin.dsl.module

val dashboardModule = module {

    // A factory creates a new view model on each request instead of sharing one instance.
    factory {
        DashboardViewModel(
            databaseUpdateAvailable = get<DatabaseUpdateAvailable>(),
            sessionRepository = get<SessionRepository>(),
            userRepository = get<UserRepository>(),
            schedulers = get<AppSchedulers>()
        )
    }
}
