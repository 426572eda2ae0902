/*
 * Extends the shared form view model with registration submission and a terms-accepted flag. The
 * flag starts as false and is exposed read-only, changing only through updateTerms.
 */
package com.brameren.luedu.ui.auth.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brameren.luedu.core.rx.AppSchedulers
import com.brameren.luedu.ui.auth.register.domain.SubmitRegisterForm
import com.brameren.luedu.ui.form.FormViewModel

/**
 * A view model which handles registration.
 */
class RegisterViewModel(
  submitRegisterForm: SubmitRegisterForm,
  schedulers: AppSchedulers
): FormViewModel(
  submitForm = submitRegisterForm,
  schedulers = schedulers,
) {

  private val _termsAccepted = MutableLiveData(false)
  public val termsAccepted: LiveData<Boolean> = _termsAccepted

  fun updateTerms(accepted: Boolean) {
    // Assigning value is a LiveData setValue, which must run on the main thread.
    _termsAccepted.value = accepted
  }

}
