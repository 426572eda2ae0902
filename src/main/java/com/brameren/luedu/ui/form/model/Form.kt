/*
 * A form is a map from input key to input; validation checks every entry.
 */
package com.brameren.luedu.ui.form.model

interface Form {
    val inputs: Map<String, FormInput>
}
