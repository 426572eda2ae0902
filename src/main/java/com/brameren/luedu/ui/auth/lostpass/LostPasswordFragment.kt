/*
 * Screen that takes an email, asks its view model for a password reset, and reflects the request
 * state. A click on submit sends the email text to the view model, whose state LiveData drives the
 * UI. While sending, the email field and submit button are disabled. On success they are
 * re-enabled and the form is swapped for a confirmation message; on error they are re-enabled and
 * a snackbar shows the message. Both the toolbar back action and the login button just pop the
 * back stack.
 */
package com.brameren.luedu.ui.auth.lostpass

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.brameren.luedu.R
import com.brameren.luedu.databinding.FragmentLostPasswordBinding
import com.brameren.luedu.ui.base.BaseFragment
import com.brameren.luedu.ui.extensions.safeText
import com.brameren.luedu.ui.fragment.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class LostPasswordFragment : BaseFragment(R.layout.fragment_lost_password) {

    private val binding by viewBinding(FragmentLostPasswordBinding::bind)

    private val viewModel by viewModel<LostPasswordViewModel>()

    ///////////////////////////////////////////////////////////////////////////
    // Lifecycle
    ///////////////////////////////////////////////////////////////////////////

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupViews()
        setupLiveData()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Setup
    ///////////////////////////////////////////////////////////////////////////

    private fun setupToolbar() {
        binding.actionBack.setOnClickListener {
            playUiEffect()
            findNavController().popBackStack()
        }
    }

    private fun setupViews() {
        binding.submitBtn.setOnClickListener {
            playUiEffect()
            viewModel.sendRequest(binding.emailInput.safeText())
        }
        binding.loginBtn.setOnClickListener {
            playUiEffect()
            findNavController().popBackStack()
        }
    }

    private fun setupLiveData() {
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so the
        // binding is not touched after that.
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is LostPasswordState.Sending -> disableInputs()
                is LostPasswordState.Sent -> {
                    enableInputs()
                    showSuccessMessage()
                }
                is LostPasswordState.Error -> {
                    enableInputs()
                    showError(it.message)
                }
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Actions
    ///////////////////////////////////////////////////////////////////////////

    private fun disableInputs() {
        binding.emailInput.isEnabled = false
        binding.submitBtn.isEnabled = false
    }

    private fun enableInputs() {
        binding.emailInput.isEnabled = true
        binding.submitBtn.isEnabled = true
    }

    private fun showSuccessMessage() {
        // Hides the whole form so only the confirmation remains; the Error branch re-enables
        // inputs but never makes the form visible again.
        binding.form.visibility = View.GONE
        binding.formSubmitMessage.visibility = View.VISIBLE
    }

    private fun showError(
        message: String?,
    ) {
        // Falls back to the generic error string when the state carries no message.
        Snackbar.make(
            binding.rootView,
            message ?: getString(R.string.common_error),
            Snackbar.LENGTH_LONG
        ).show()
    }

}
