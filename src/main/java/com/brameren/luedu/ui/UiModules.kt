/*
 * Declares the Koin module that builds MainActivityViewModel, where each get() resolves a
 * constructor argument, the SoundRepository and AppSchedulers, from other registered definitions.
 * It also gathers the UI modules into uiModules so they can be loaded together.
 */
package com.brameren.luedu.ui

import com.brameren.luedu.ui.auth.authModule
import com.brameren.luedu.ui.dashboard.dashboardModule
import com.brameren.luedu.ui.game.gameModule
import com.brameren.luedu.ui.language.languageModule
import com.brameren.luedu.ui.profile.profileModule
import com.brameren.luedu.ui.quizes.quizesModule
import com.brameren.luedu.ui.sound.soundModule
import com.brameren.luedu.ui.splash.splashModule
import com.brameren.luedu.ui.tests.testsModule
import com.brameren.luedu.ui.update.updateModule
import com.brameren.luedu.ui.welcome.welcomeModule
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val mainModule =
    module {
        viewModel {
            MainActivityViewModel(get(), get())
        }
    }

/**
 * A module left out of this list is not included when uiModules is loaded.
 */
val uiModules =
    listOf(
        mainModule,
        splashModule,
        welcomeModule,
        authModule,
        testsModule,
        gameModule,
        dashboardModule,
        quizesModule,
        profileModule,
        updateModule,
        soundModule,
        languageModule
    )
