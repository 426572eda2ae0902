/*
 * Binds the SubmitUpgradeAccount use case and the schedulers to the generic form view model, and
 * adds no logic of its own.
 */
package com.brameren.luedu.ui.upgrade

import com.brameren.luedu.core.rx.AppSchedulers
import com.brameren.luedu.ui.form.FormViewModel
import com.brameren.luedu.ui.upgrade.domain.SubmitUpgradeAccount

internal class UpgradeAccountViewModel(
    submitUpgradeAccount: SubmitUpgradeAccount,
    schedulers: AppSchedulers
) : FormViewModel(submitUpgradeAccount, schedulers)
