/*
 * Events a form screen sends to its view model; the only one requests submitting a Form.
 */
package com.brameren.luedu.ui.form

import com.brameren.luedu.ui.base.viewmodel.ViewEvent
import com.brameren.luedu.ui.form.model.Form

sealed class FormViewEvent : ViewEvent {
    data class SubmitFormRequest(
        val form: Form,
    ) : FormViewEvent()
}
