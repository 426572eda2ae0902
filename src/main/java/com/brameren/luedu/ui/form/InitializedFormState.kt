/*
 * Marks form states that carry a form; the view model's error helpers read it.
 */
package com.brameren.luedu.ui.form

import com.brameren.luedu.ui.form.model.Form

interface InitializedFormState {
    val form: Form
}
