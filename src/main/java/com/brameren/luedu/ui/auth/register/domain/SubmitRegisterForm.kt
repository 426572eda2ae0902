/*
 * Turns a filled form into a registration call. It reads the username, email and password inputs
 * by their RegisterForm keys and passes them to RegisterUser. It returns that use case's Single of
 * Result unchanged.
 */
package com.brameren.luedu.ui.auth.register.domain

import com.brameren.luedu.domain.entity.form.FormResponse
import com.brameren.luedu.domain.usecase.auth.RegisterUser
import com.brameren.luedu.ui.auth.register.model.RegisterForm.Companion.KEY_EMAIL
import com.brameren.luedu.ui.auth.register.model.RegisterForm.Companion.KEY_PASSWORD
import com.brameren.luedu.ui.auth.register.model.RegisterForm.Companion.KEY_USERNAME
import com.brameren.luedu.ui.form.domain.SubmitForm
import com.brameren.luedu.ui.form.extensions.textValue
import com.brameren.luedu.ui.form.model.Form
import io.reactivex.rxjava3.core.Single
import kotlin.Result

class SubmitRegisterForm(
  private val registerUser: RegisterUser
) : SubmitForm() {

  /**
   * Where textValue yields null for a key, an empty string is passed instead, so RegisterUser
   * always receives three non-null strings.
   */
  override fun invoke(form: Form): Single<Result<FormResponse>> = registerUser(
    username = form.textValue(KEY_USERNAME).orEmpty(),
    email = form.textValue(KEY_EMAIL).orEmpty(),
    password = form.textValue(KEY_PASSWORD).orEmpty()
  )

}
