/*
 * Registers the sign-in, registration, verification, lost-password and account-upgrade screens
 * with Koin so their view models can be injected. Each factory builds a new use-case instance
 * whenever one is requested. Each viewModel definition ties its instance to the requesting
 * screen's lifecycle. Every get() is resolved by type from the loaded modules, and fails at
 * runtime if no matching definition exists.
 */
package com.brameren.luedu.ui.auth

import com.brameren.luedu.ui.auth.login.LoginViewModel
import com.brameren.luedu.ui.auth.login.domain.SubmitLoginForm
import com.brameren.luedu.ui.auth.lostpass.LostPasswordViewModel
import com.brameren.luedu.ui.auth.register.RegisterViewModel
import com.brameren.luedu.ui.auth.register.domain.SubmitRegisterForm
import com.brameren.luedu.ui.auth.verify.VerifyViewModel
import com.brameren.luedu.ui.upgrade.UpgradeAccountViewModel
import com.brameren.luedu.ui.upgrade.UpgradeCompleteViewModel
import com.brameren.luedu.ui.upgrade.domain.LoadCurrentUser
import com.brameren.luedu.ui.upgrade.domain.SubmitUpgradeAccount
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val authModule: Module = module {
    // Because this is a factory, each LoginViewModel receives its own SubmitLoginForm.
    factory { SubmitLoginForm(get(), get(), get()) }
    viewModel { LoginViewModel(get(), get(), get()) }

    factory { SubmitRegisterForm(get()) }
    viewModel { RegisterViewModel(get(), get()) }

    factory { SubmitUpgradeAccount(get()) }
    viewModel { UpgradeAccountViewModel(get(), get()) }

    factory { LoadCurrentUser(get(), get()) }
    viewModel { UpgradeCompleteViewModel(get(), get()) }

    // Both constructor arguments are resolved from definitions outside this module.
    viewModel { VerifyViewModel(get(), get()) }

    viewModel { LostPasswordViewModel(get(), get()) }
}
