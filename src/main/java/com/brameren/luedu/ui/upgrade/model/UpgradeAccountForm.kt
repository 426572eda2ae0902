/*
 * Holds the upgrade form's inputs by key, with the code input under KEY_CODE.
 */
package com.brameren.luedu.ui.upgrade.model

import com.brameren.luedu.ui.form.model.Form
import com.brameren.luedu.ui.form.model.FormInput

data class UpgradeAccountForm(
    override val inputs: Map<String, FormInput>
): Form {

    companion object {
        const val KEY_CODE = "code"
    }
}
