/*
 * A form's states as held by its view model. Uninitialized has no form; every other state carries
 * the current Form through InitializedFormState. InputError adds error texts keyed by string, and
 * Submitted and Error add an optional message.
 */
package com.brameren.luedu.ui.form

import com.brameren.luedu.ui.base.viewmodel.ViewModelState
import com.brameren.luedu.ui.form.model.Form

sealed class FormState : ViewModelState {

    object Uninitialized : FormState()

    data class Validating(
        override val form: Form,
    ) : FormState(), InitializedFormState

    data class InputError(
        override val form: Form,
        val errors: Map<String, String>,
    ) : FormState(), InitializedFormState

    data class Sending(
        override val form: Form,
    ) : FormState(), InitializedFormState

    data class Submitted(
        override val form: Form,
        val message: String?,
    ) : FormState(), InitializedFormState

    data class Error(
        override val form: Form,
        val message: String?,
    ) : FormState(), InitializedFormState
}
