/*
 * Holds the registration form's inputs in a map keyed by the constants below, which
 * SubmitRegisterForm uses to look up username, email and password.
 */
package com.brameren.luedu.ui.auth.register.model

import com.brameren.luedu.ui.form.model.Form
import com.brameren.luedu.ui.form.model.FormInput

data class RegisterForm(

  override val inputs: Map<String, FormInput>
) : Form {

  companion object {
    const val KEY_FIRST_NAME = "firstName"
    const val KEY_MIDDLE_NAME = "middleName"
    const val KEY_LAST_NAME = "lastName"
    const val KEY_USERNAME = "username"
    const val KEY_EMAIL = "email"
    const val KEY_PASSWORD = "password"
  }
}
