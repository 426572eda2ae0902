/*
 * Form input that holds nullable text, which textValue reads.
 */
package com.brameren.luedu.ui.form.model

interface TextFormInput : FormInput {
    val value: String?
}
