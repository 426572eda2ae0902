/*
 * Runs login form submission through the FormViewModel base with SubmitLoginForm, then picks the
 * destination after login.
 */
package com.brameren.luedu.ui.auth.login

import com.brameren.luedu.core.rx.AppSchedulers
import com.brameren.luedu.domain.usecase.auth.ShowUpgradeAccount
import com.brameren.luedu.ui.auth.login.domain.SubmitLoginForm
import com.brameren.luedu.ui.form.FormViewModel

class LoginViewModel(
    submitLoginForm: SubmitLoginForm,
    private val showUpgradeAccount: ShowUpgradeAccount,
    schedulers: AppSchedulers,
) : FormViewModel(submitLoginForm, schedulers) {

    /**
     * The ShowUpgradeAccount use case is invoked as a function: true emits the upgrade-account
     * effect and false emits the dashboard effect.
     */
    fun onLoginSuccess() {
        if (showUpgradeAccount()) {
            create(LoginViewModelEffect.ShowUpgradeAccountEvent)
        } else {
            create(LoginViewModelEffect.ShowDashboardEvent)
        }
    }
}
