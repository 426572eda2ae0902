package com.brameren.luedu.ui.auth.model

import com.brameren.luedu.ui.form.model.TextFormInput

data class Username(
    override val value: String
) : TextFormInput {
    /**
     * At least three characters and no spaces; an e-mail address passes too, so login takes either.
     */
    override fun isValid() = value.length > 2 && value.none { it.isWhitespace() }
}
