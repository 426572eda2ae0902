/*
 * Form submission called like a function; FormViewModel treats a failed Result and an error signal
 * alike as failure.
 */
package com.brameren.luedu.ui.form.domain

import com.brameren.luedu.domain.entity.form.FormResponse
import com.brameren.luedu.ui.form.model.Form
import io.reactivex.rxjava3.core.Single

abstract class SubmitForm {
    abstract operator fun invoke(form: Form): Single<Result<FormResponse>>
}
