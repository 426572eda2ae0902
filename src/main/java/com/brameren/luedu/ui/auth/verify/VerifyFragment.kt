/*
 * Verify screen that offers two actions: go to login, or resend the activation message to the
 * email passed in its navigation arguments. setupViews wires the two buttons, and setupLiveData
 * then observes the view model. VerifyState disables both buttons while a resend is Sending, and
 * VerifyEffect events become snackbars. Both observers are tied to viewLifecycleOwner, so they
 * stop when this fragment's view is destroyed.
 */
package com.brameren.luedu.ui.auth.verify

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.snackbar.Snackbar
import com.brameren.luedu.R
import com.brameren.luedu.databinding.FragmentVerifyBinding
import com.brameren.luedu.ui.base.BaseFragment
import com.brameren.luedu.ui.fragment.viewBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class VerifyFragment : BaseFragment(R.layout.fragment_verify) {

    private val binding by viewBinding(FragmentVerifyBinding::bind)
    val viewModel: VerifyViewModel by viewModel()
    /**
     * args.email is read on each resend click, so this destination must be reached with an email
     * argument.
     */
    private val args: VerifyFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        setupLiveData()
    }


    private fun setupViews() {
        binding.loginBtn.setOnClickListener {
            playUiEffect()
            launchLoginScreen()
        }

        // Each click starts a new resend; the buttons stay disabled until the state leaves
        // Sending.
        binding.resendBtn.setOnClickListener {
            playUiEffect()
            viewModel.resendVerification(args.email)
        }
    }

    private fun setupLiveData() {
        // Any state other than Sending, including Sent and Error, re-enables both buttons so the
        // user can retry. Before the first state arrives, the buttons keep their layout defaults.
        viewModel.state.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is VerifyState.Sending -> disableInputs()
                else -> enableInputs()
            }
        }

        // Effects carry one-off messages, kept apart from the state that drives the buttons.
        viewModel.viewEffects.observe(viewLifecycleOwner) { viewEffect ->
            when (viewEffect) {
                is VerifyEffect.ShowMessageSent -> showSuccessMessage()
                is VerifyEffect.ShowError -> showErrorMessage(viewEffect.message)
            }
        }
    }

    private fun disableInputs() {
        binding.loginBtn.isEnabled = false
        binding.resendBtn.isEnabled = false
    }

    private fun enableInputs() {
        binding.loginBtn.isEnabled = true
        binding.resendBtn.isEnabled = true
    }

    private fun showSuccessMessage() {
        Snackbar.make(binding.rootView, R.string.verify_resent, Snackbar.LENGTH_LONG).show()
    }

    /**
     * A null message, for example when the error gave no text, falls back to the common_error
     * string.
     */
    private fun showErrorMessage(message: String?) {
        Snackbar.make(
            binding.rootView,
            message ?: getString(R.string.common_error),
            Snackbar.LENGTH_LONG
        ).show();
    }

    /**
     * The action carries no arguments, so the login screen gets no email from here.
     */
    private fun launchLoginScreen() {
        findNavController().navigate(
            VerifyFragmentDirections
                .actionVerifyFragmentToLoginFragment()
        )
    }
}
