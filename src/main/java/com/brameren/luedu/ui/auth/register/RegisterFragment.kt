/*
 * Runs the registration screen. It collects username, email and password into a keyed RegisterForm
 * and passes it to the view model. It also overrides FormFragment's hooks for locking the inputs,
 * showing per-field errors and moving on after a successful submit. The submit button follows the
 * view model's termsAccepted value, which the terms checkbox updates through updateTerms. On
 * success the user is sent to the verify screen with the entered email.
 */
package com.brameren.luedu.ui.auth.register

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.brameren.luedu.R
import com.brameren.luedu.databinding.FragmentRegisterBinding
import com.brameren.luedu.domain.entity.pages.Page
import com.brameren.luedu.ui.auth.model.Email
import com.brameren.luedu.ui.auth.model.Password
import com.brameren.luedu.ui.auth.model.Username
import com.brameren.luedu.ui.auth.register.model.RegisterForm
import com.brameren.luedu.ui.extensions.safeText
import com.brameren.luedu.ui.form.FormFragment
import com.brameren.luedu.ui.fragment.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterFragment : FormFragment<RegisterViewModel>(R.layout.fragment_register) {

    private val binding: FragmentRegisterBinding by viewBinding(FragmentRegisterBinding::bind)

    override val viewModel: RegisterViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupLiveData()
        setupForm()
    }

    private fun setupToolbar() {
        binding.actionBack.setOnClickListener {
            playUiEffect()
            findNavController().popBackStack()
        }
    }

    private fun setupLiveData() {
        // Submit stays enabled only while the view model reports the terms as accepted.
        viewModel.termsAccepted.observe(viewLifecycleOwner) { isChecked ->
            binding.submitBtn.isEnabled = isChecked
        }
    }

    private fun setupForm() = with(binding) {
        // Builds one sentence from four string resources, with a space after each of the first
        // three, so the span offsets below can be computed by adding lengths.
        val termsAndConditions = getString(R.string.terms_info_part1) + " "
        val termsLabel = getString(R.string.terms_info_terms_link) + " "
        val and = getString(R.string.terms_info_part2) + " "
        val dataPolicy = getString(R.string.terms_info_privacy_link)
        val termsInfoText = SpannableString.valueOf(
            termsAndConditions + termsLabel + and + dataPolicy
        )

        // Makes the range from start up to, but not including, end run action when tapped;
        // SPAN_EXCLUSIVE_EXCLUSIVE stops the span from spreading over text inserted at its edges.
        fun addClick(
            spannable: Spannable,
            start: Int,
            end: Int,
            action: () -> Unit
        ) = spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) = action()
            },
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        // With a 9-character first part (space included) and a 6-character terms label, the terms
        // link covers offsets 9 to 15, trailing space included.
        val termsStart = termsAndConditions.length
        val termsEnd = termsStart + termsLabel.length
        addClick(termsInfoText, termsStart, termsEnd, ::launchTermsScreen)

        // The privacy link starts after the connecting text and ends at the end of the sentence.
        val privacyStart = termsEnd + and.length
        val privacyEnd = privacyStart + dataPolicy.length
        addClick(termsInfoText, privacyStart, privacyEnd, ::launchPrivacyScreen)

        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans.
        termsInfo.movementMethod = LinkMovementMethod()
        termsInfo.text = termsInfoText

        termsCheck.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateTerms(isChecked)
        }
        submitBtn.setOnClickListener {
            playUiEffect()
            submitData()
        }
        loginBtn.setOnClickListener {
            playUiEffect()
            launchLoginScreen()
        }

    }

    override fun submitData() = with(binding) {
        // Uses the same keys that showInputErrors maps back to the input layouts.
        viewModel.submit(
            RegisterForm(
                mapOf(
                    RegisterForm.KEY_USERNAME to Username(usernameInput.safeText()),
                    RegisterForm.KEY_EMAIL to Email(emailInput.safeText()),
                    RegisterForm.KEY_PASSWORD to Password(passwordInput.safeText())
                )
            )
        )
    }

    override fun disableInputs() = with(binding) {
        usernameInput.isEnabled = false
        emailInput.isEnabled = false
        passwordInput.isEnabled = false
        termsCheck.isEnabled = false
        submitBtn.isEnabled = false
    }

    override fun enableInputs() = with(binding) {
        usernameInput.isEnabled = true
        emailInput.isEnabled = true
        passwordInput.isEnabled = true
        termsCheck.isEnabled = true
        // Restores submit only if the terms are still checked, keeping the same rule as the
        // termsAccepted observer.
        submitBtn.isEnabled = termsCheck.isChecked
    }

    override fun showInputErrors(errors: Map<String, String>) = with(binding) {
        // Keys other than the three known ones are ignored, and fields without a key keep their
        // current error until clearInputErrors resets them.
        errors.keys.forEach {
            when (it) {
                RegisterForm.KEY_EMAIL -> emailInputLayout.error = errors[it]
                RegisterForm.KEY_USERNAME -> usernameInputLayout.error = errors[it]
                RegisterForm.KEY_PASSWORD -> passwordInputLayout.error = errors[it]
            }
        }
    }

    override fun clearInputErrors() = with(binding) {
        emailInputLayout.error = null
        usernameInputLayout.error = null
        passwordInputLayout.error = null
    }

    override fun showError(message: String?) {
        // A null message falls back to the common error text.
        Snackbar.make(
            binding.rootView,
            message ?: getString(R.string.common_error),
            Snackbar.LENGTH_LONG
        ).show()
    }

    override fun onFormSubmitted() {
        // Reads the email from the field at navigation time and passes it to the verify screen.
        val action = RegisterFragmentDirections
            .actionRegisterFragmentToVerifyFragment(binding.emailInput.safeText())
        findNavController().navigate(action)
    }

    private fun launchLoginScreen() {
        findNavController().navigate(R.id.action_registerFragment_to_loginFragment)
    }

    private fun launchTermsScreen() {
        // The terms and privacy links open the same page destination and differ only in the Page
        // they pass.
        findNavController().navigate(
            RegisterFragmentDirections.actionRegisterFragmentToPageFragment(Page.TERMS)
        )
    }

    private fun launchPrivacyScreen() {
        findNavController().navigate(
            RegisterFragmentDirections.actionRegisterFragmentToPageFragment(Page.PRIVACY_POLICY)
        )
    }

}
