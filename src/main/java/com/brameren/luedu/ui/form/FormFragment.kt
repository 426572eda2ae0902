/*
 * Base screen for forms that mirrors a FormViewModel's formState onto its inputs and passes the
 * view model's effects to subclasses. onViewCreated subscribes to both LiveData streams with
 * viewLifecycleOwner. Inputs are locked during Validating and Sending and unlocked on InputError
 * or Error. Subclasses provide the view model and all the UI hooks; the FormSubmitted effect is
 * routed to onFormSubmitted.
 */
package com.brameren.luedu.ui.form

import android.os.Bundle
import com.brameren.luedu.R
import android.view.View
import androidx.annotation.LayoutRes
import com.brameren.luedu.ui.base.BaseFragment
import com.brameren.luedu.ui.base.viewmodel.ViewModelEffect

abstract class FormFragment<FVM : FormViewModel>(@LayoutRes layoutId: Int) :
    BaseFragment(layoutId) {

    /**
     * Read in onViewCreated, so it must be usable by then.
     */
    protected abstract val viewModel: FVM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uninitialized and Submitted leave inputs untouched here.
        viewModel.formState.observe(viewLifecycleOwner) { formState ->
            when (formState) {
                is FormState.Validating -> {
                    clearInputErrors()
                    disableInputs()
                }
                is FormState.InputError -> {
                    enableInputs()
                    // Blank messages become the generic invalid_input text, so an entry mapped to
                    // "" still shows something.
                    showInputErrors(formState.errors.mapValues { it.value.ifEmpty { getString(R.string.invalid_input) } })
                }
                is FormState.Sending -> {
                    disableInputs()
                }
                is FormState.Error -> {
                    enableInputs()
                    showError(formState.message)
                }
                else -> Unit
            }
        }

        viewModel.viewEffects.observe(viewLifecycleOwner) { viewEffect ->
            handleViewModelEffect(viewEffect)
        }
    }

    // FormFragment usually offers limited feedback features
    // Override when needed
    open fun handleViewModelEffect(viewEffect: ViewModelEffect) = when (viewEffect) {
        is FormViewModelEffect.FormSubmitted -> onFormSubmitted()
        else -> Unit
    }

    abstract fun clearInputErrors()
    abstract fun disableInputs()
    abstract fun enableInputs()
    abstract fun showInputErrors(inputErrors: Map<String, String>)
    abstract fun showError(message: String?)
    abstract fun submitData()
    abstract fun onFormSubmitted()
}
