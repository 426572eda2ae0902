/*
 * Accepts a name only when it is longer than minLength (2), so three or more characters; an
 * optional name also accepts blank text.
 */
package com.brameren.luedu.ui.auth.model

import com.brameren.luedu.ui.form.model.OptionalInput
import com.brameren.luedu.ui.form.model.TextFormInput

data class PersonName(override val value: String, override val isRequired: Boolean = true) :
    TextFormInput, OptionalInput {
    private var minLength = 2
    override fun isValid(): Boolean = if (isRequired) {
        value.length > minLength
    } else {
        // An optional name may be left blank
        value.isBlank() || value.length > minLength
    }
}
