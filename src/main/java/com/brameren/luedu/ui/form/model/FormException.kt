/*
 * Form errors; InvalidInputException carries a message per invalid key and has an
 * IllegalArgumentException as its cause.
 */
package com.brameren.luedu.ui.form.model

sealed class FormException(origin: Throwable) : Throwable(origin) {
    data class InvalidInputException(val errors: Map<String, String>) :
        FormException(IllegalArgumentException("Some of inputs are not valid"))
}
