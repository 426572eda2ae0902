/*
 * Drives the login screen by reading the username and password fields into a LoginForm and handing
 * it to LoginViewModel, while the FormFragment base calls back into the overridden hooks to clear
 * or show errors and to toggle inputs. Once onFormSubmitted runs, it asks the view model which
 * screen to open. The resulting effect comes back through handleViewModelEffect, which navigates
 * to the dashboard or the upgrade-account screen.
 */
package com.brameren.luedu.ui.auth.login

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.brameren.luedu.R
import com.brameren.luedu.databinding.FragmentLoginBinding
import com.brameren.luedu.ui.auth.login.model.LoginForm
import com.brameren.luedu.ui.auth.model.Password
import com.brameren.luedu.ui.auth.model.Username
import com.brameren.luedu.ui.base.viewmodel.ViewModelEffect
import com.brameren.luedu.ui.extensions.safeText
import com.brameren.luedu.ui.form.FormFragment
import com.brameren.luedu.ui.fragment.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment : FormFragment<LoginViewModel>(R.layout.fragment_login) {

    private val binding: FragmentLoginBinding by viewBinding(FragmentLoginBinding::bind)
    override val viewModel: LoginViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupForm()
    }

    override fun submitData() {
        // Both values are keyed by the same constants that showInputErrors matches, so an error
        // returned for a key lands on the matching field; the email key holds the username input.
        val form = LoginForm(
            mapOf(
                LoginForm.KEY_EMAIL to Username(binding.usernameInput.safeText()),
                LoginForm.KEY_PASSWORD to Password(binding.passwordInput.safeText())
            )
        )
        viewModel.submit(form)
    }

    override fun clearInputErrors() {
        binding.usernameInputLayout.error = null
        binding.passwordInputLayout.error = null
    }

    /**
     * The register button is toggled with the fields and the submit button, so registration cannot
     * be opened while inputs are disabled; the forgot-password button and the back action are left
     * enabled.
     */
    override fun disableInputs() {
        binding.usernameInput.isEnabled = false
        binding.passwordInput.isEnabled = false
        binding.submitBtn.isEnabled = false
        binding.registerBtn.isEnabled = false
    }

    override fun enableInputs() {
        binding.usernameInput.isEnabled = true
        binding.passwordInput.isEnabled = true
        binding.submitBtn.isEnabled = true
        binding.registerBtn.isEnabled = true
    }

    /**
     * Only the two known keys are shown and any other key in the map is ignored; a field whose key
     * is absent keeps whatever error it already had.
     */
    override fun showInputErrors(inputErrors: Map<String, String>) {
        for (key in inputErrors.keys) {
            when (key) {
                LoginForm.KEY_EMAIL -> {
                    binding.usernameInputLayout.error = inputErrors[key]
                }
                LoginForm.KEY_PASSWORD -> {
                    binding.passwordInputLayout.error = inputErrors[key]
                }
            }
        }
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic common_error string.
        Snackbar.make(binding.rootView, message ?: getString(R.string.common_error), Snackbar.LENGTH_LONG)
            .show()
    }

    override fun onFormSubmitted() {
        viewModel.onLoginSuccess()
    }

    /**
     * Login-specific effects navigate here, and every other effect goes to the base handler.
     */
    override fun handleViewModelEffect(effect: ViewModelEffect) {
        when (effect) {
            is LoginViewModelEffect.ShowDashboardEvent -> {
                launchDashboardScreen()
            }
            is LoginViewModelEffect.ShowUpgradeAccountEvent -> {
                launchUpgradeAccountScreen()
            }
            else -> {
                super.handleViewModelEffect(effect)
            }
        }
    }

    private fun setupToolbar() {
        // Back pops the navigation stack rather than navigating to a fixed destination.
        binding.actionBack.setOnClickListener {
            playUiEffect()
            findNavController().popBackStack()
        }
    }

    private fun setupForm() {
        binding.submitBtn.setOnClickListener {
            playUiEffect()
            submitData()
        }

        binding.registerBtn.setOnClickListener {
            playUiEffect()
            launchRegisterScreen()
        }

        binding.forgotPasswordBtn.setOnClickListener {
            playUiEffect()
            launchLostPasswordScreen()
        }
    }

    private fun launchRegisterScreen() {
        findNavController().navigate(R.id.action_loginFragment_to_registerFragment)
    }

    private fun launchDashboardScreen() {
        findNavController().navigate(R.id.action_loginFragment_to_dashboardFragment)
    }

    private fun launchUpgradeAccountScreen() {
        findNavController().navigate(R.id.action_loginFragment_to_upgradeAccountFragment)
    }

    private fun launchLostPasswordScreen() {
        findNavController().navigate(R.id.action_loginFragment_to_lostPasswordFragment)
    }
}
