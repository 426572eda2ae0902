/*
 * Login form model whose inputs are looked up by the email and password keys below.
 */
package com.brameren.luedu.ui.auth.login.model

import com.brameren.luedu.ui.form.model.Form
import com.brameren.luedu.ui.form.model.FormInput

data class LoginForm(
    override val inputs: Map<String, FormInput>,
) : Form {

    companion object {
        const val KEY_EMAIL = "email"
        const val KEY_PASSWORD = "password"
    }

}
