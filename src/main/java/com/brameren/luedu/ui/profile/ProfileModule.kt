/*
 * Registers with Koin both profile view models and a SubmitEditProfile factory, each getting its
 * constructor arguments from other Koin definitions through get().
 */
package com.brameren.luedu.ui.profile

import com.brameren.luedu.ui.profile.edit.EditProfileViewModel
import com.brameren.luedu.ui.profile.edit.domain.SubmitEditProfile
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * User profile module.
 */
val profileModule = module {
    // ViewModel
    viewModel {
        ProfileViewModel(
            get(),
            get(),
            get()
        )
    }

    // Koin's factory gives a new SubmitEditProfile on every lookup, not a shared instance.
    factory {
        SubmitEditProfile(get())
    }

    viewModel {
        EditProfileViewModel(
            get(),
            get(),
            get()
        )
    }
}
