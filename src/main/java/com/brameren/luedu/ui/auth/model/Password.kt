/*
 * Accepts a password only when it is non-blank and at least five characters long.
 */
package com.brameren.luedu.ui.auth.model

import com.brameren.luedu.ui.form.model.TextFormInput

data class Password(
    override val value: String
) : TextFormInput {
    override fun isValid() = value.isNotBlank() && value.length > 4
}
