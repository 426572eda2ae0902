/*
 * Marks an input that can be either required or optional.
 */
package com.brameren.luedu.ui.form.model

interface OptionalInput {
    val isRequired : Boolean
}
