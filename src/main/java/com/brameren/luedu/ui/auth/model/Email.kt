package com.brameren.luedu.ui.auth.model

import android.util.Patterns
import com.brameren.luedu.ui.form.model.TextFormInput

data class Email(
    override val value: String
) : TextFormInput {
    /**
     * An address such as ana@example.com; surrounding spaces make it invalid.
     */
    override fun isValid() = Patterns.EMAIL_ADDRESS.matcher(value).matches()
}
