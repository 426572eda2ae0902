/*
 * Input validity check; isNotValid is always the negation of isValid().
 */
package com.brameren.luedu.ui.form.model

interface FormInput {
    fun isValid(): Boolean
    val isNotValid: Boolean
        get() = !isValid()
}
