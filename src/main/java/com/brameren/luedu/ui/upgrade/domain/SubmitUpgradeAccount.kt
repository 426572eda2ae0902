/*
 * Submits the upgrade form by reading the text stored under the code key and passing it to the
 * upgrade use case, whose Single it returns as is.
 */
package com.brameren.luedu.ui.upgrade.domain

import com.brameren.luedu.domain.entity.form.FormResponse
import com.brameren.luedu.domain.usecase.auth.UpgradeAccount
import com.brameren.luedu.ui.form.domain.SubmitForm
import com.brameren.luedu.ui.form.extensions.textValue
import com.brameren.luedu.ui.form.model.Form
import com.brameren.luedu.ui.upgrade.model.UpgradeAccountForm.Companion.KEY_CODE

import io.reactivex.rxjava3.core.Single

class SubmitUpgradeAccount(
    private val upgradeAccount: UpgradeAccount
): SubmitForm() {

    override fun invoke(form: Form): Single<Result<FormResponse>> {
        val code = form.textValue(KEY_CODE)
        // A missing code input is passed on as an empty string; it is not rejected here.
        return upgradeAccount(code ?: "")
    }
}
