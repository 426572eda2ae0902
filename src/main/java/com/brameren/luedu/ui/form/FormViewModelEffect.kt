/*
 * Effects the form view model raises; FormSubmitted follows a successful submission.
 */
package com.brameren.luedu.ui.form

import com.brameren.luedu.ui.base.viewmodel.ViewModelEffect

sealed class FormViewModelEffect : ViewModelEffect {
    object FormSubmitted : FormViewModelEffect()
}
