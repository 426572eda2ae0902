/*
 * Validates one-time code entries as form inputs, either digits only or any characters, each with
 * an optional exact length.
 */
package com.brameren.luedu.ui.auth.model

import com.brameren.luedu.core.extensions.isNotNullNorEmpty
import com.brameren.luedu.ui.form.model.FormInput

sealed class CodeInput : FormInput {
    class NumericCodeInput(
        val value: String,
        private val length: Int? = null
    ) : CodeInput() {
        override fun isValid(): Boolean {
            // A code counts as numeric when toIntOrNull parses it; with length 6, "004213" passes
            // because only the string length is compared, while "4213" fails.
            return value.isNotNullNorEmpty()
                    && value.toIntOrNull() != null
                    && isValidLength()
        }

        private fun isValidLength(): Boolean {
            // A null length skips the check; otherwise the trimmed text must have exactly that
            // many characters.
            return length?.let {
                value.trim().length == length
            } ?: true
        }
    }

    class AlphaNumericCodeInput(
        val value: String,
        private val length: Int? = null
    ) : CodeInput() {
        override fun isValid(): Boolean {
            return value.isNotNullNorEmpty() && isValidLength()
        }

        private fun isValidLength(): Boolean {
            return length?.let {
                value.trim().length == length
            } ?: true
        }
    }
}
