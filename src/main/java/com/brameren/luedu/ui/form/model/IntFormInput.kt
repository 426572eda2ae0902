/*
 * Form input that holds a non-null integer value.
 */
package com.brameren.luedu.ui.form.model

interface IntFormInput : FormInput {
    val value: Int
}
