/*
 * Navigation effects that LoginViewModel emits and LoginFragment turns into dashboard or
 * upgrade-account navigation.
 */
package com.brameren.luedu.ui.auth.login

import com.brameren.luedu.ui.base.viewmodel.ViewModelEffect

sealed class LoginViewModelEffect : ViewModelEffect {
    object ShowDashboardEvent : LoginViewModelEffect()
    object ShowUpgradeAccountEvent : LoginViewModelEffect()
}
