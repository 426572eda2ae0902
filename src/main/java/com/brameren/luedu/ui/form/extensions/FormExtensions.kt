/*
 * Reads an input's text by key, giving null when the key is missing or the input is not a
 * TextFormInput or one of the two code inputs.
 */
package com.brameren.luedu.ui.form.extensions

import com.brameren.luedu.ui.auth.model.CodeInput
import com.brameren.luedu.ui.form.model.Form
import com.brameren.luedu.ui.form.model.TextFormInput

fun Form.textValue(key: String) =
    when (val input = inputs[key]) {
        is TextFormInput -> input.value
        is CodeInput.NumericCodeInput -> input.value
        is CodeInput.AlphaNumericCodeInput -> input.value
        else -> null
    }
