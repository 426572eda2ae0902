/*
 * Runs the edit-profile form screen on top of FormFragment and EditProfileViewModel. On first
 * creation it asks the view model for the profile, and the observed state then locks the inputs
 * while loading, fills and unlocks them once loaded, or unlocks them and shows a snackbar on
 * error. Submitting packs the four fields into an EditProfileForm keyed by its constants, and the
 * same keys route input errors back to their layouts. After a submission the profile is loaded
 * again, and update outcomes arrive as effects shown in snackbars.
 */
package com.brameren.luedu.ui.profile.edit

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.brameren.luedu.R
import com.brameren.luedu.databinding.FragmentEditProfileBinding
import com.brameren.luedu.domain.entity.user.User
import com.brameren.luedu.ui.auth.model.Email
import com.brameren.luedu.ui.auth.model.PersonName
import com.brameren.luedu.ui.base.viewmodel.ViewModelEffect
import com.brameren.luedu.ui.extensions.safeText
import com.brameren.luedu.ui.form.FormFragment
import com.brameren.luedu.ui.fragment.viewBinding
import com.brameren.luedu.ui.profile.edit.model.EditProfileForm
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditProfileFragment : FormFragment<EditProfileViewModel>(R.layout.fragment_edit_profile) {

    override val viewModel: EditProfileViewModel by viewModel()
    private val binding by viewBinding { FragmentEditProfileBinding.bind(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupLiveData()
        setupViews()
        // Skipped when restoring from saved state, so the retained view model's current state is
        // kept rather than fetched again.
        if (savedInstanceState == null) {
            viewModel.loadProfile()
        }
    }

    private fun setupToolbar() {
        binding.actionBack.setOnClickListener { findNavController().popBackStack() }
    }

    private fun setupLiveData() {
        viewModel.profileState.observe(viewLifecycleOwner) {
            when (it) {
                is EditProfileState.Loading -> {
                    disableInputs()
                }

                is EditProfileState.Loaded -> {
                    // Each Loaded state overwrites the fields, including after the reload that
                    // follows a submit, so typed but unsaved text is replaced.
                    setupForm(it.user)
                    enableInputs()
                }

                is EditProfileState.Error -> {
                    enableInputs()
                    showError(it.message ?: getString(R.string.common_error))
                }
            }
        }
    }

    override fun handleViewModelEffect(effect: ViewModelEffect) {
        when (effect) {
            is EditProfileEffect.ShowUpdateSuccess -> showUpdateSuccess()
            is EditProfileEffect.ShowUpdateError -> showError(null)
            else -> super.handleViewModelEffect(effect)
        }
    }

    private fun setupViews() {
        binding.submitBtn.setOnClickListener {
            playUiEffect()
            submitData()
        }
    }

    private fun setupForm(user: User) {
        binding.emailInput.setText(user.email)
        binding.firstNameInput.setText(user.firstName)
        binding.middleNameInput.setText(user.middleName)
        binding.lastNameInput.setText(user.lastName)
    }

    /**
     * Keys here must match those in showInputErrors, or errors for a field will not reach its
     * layout.
     */
    override fun submitData() {
        viewModel.submit(
            EditProfileForm(
                mapOf(
                    EditProfileForm.KEY_EMAIL to Email(binding.emailInput.safeText()),
                    EditProfileForm.KEY_FIRST_NAME to PersonName(binding.firstNameInput.safeText(), false),
                    EditProfileForm.KEY_MIDDLE_NAME to PersonName(binding.middleNameInput.safeText(), false),
                    EditProfileForm.KEY_LAST_NAME to PersonName(binding.lastNameInput.safeText(), false),
                )
            )
        )
    }

    /**
     * The submit button is locked too, so a second submit cannot start while a load is running.
     */
    override fun disableInputs() {
        binding.emailInput.isEnabled = false
        binding.firstNameInput.isEnabled = false
        binding.middleNameInput.isEnabled = false
        binding.lastNameInput.isEnabled = false
        binding.submitBtn.isEnabled = false
    }

    override fun enableInputs() {
        binding.emailInput.isEnabled = true
        binding.firstNameInput.isEnabled = true
        binding.middleNameInput.isEnabled = true
        binding.lastNameInput.isEnabled = true
        binding.submitBtn.isEnabled = true
    }

    override fun showInputErrors(inputErrors: Map<String, String>) {
        // Only keys present in the map are set; unknown keys are ignored and fields without an
        // entry keep their previous error until clearInputErrors runs.
        inputErrors.keys.forEach { formKey ->
            when (formKey) {
                EditProfileForm.KEY_EMAIL -> {
                    binding.emailInputLayout.error = inputErrors[formKey]
                }

                EditProfileForm.KEY_FIRST_NAME -> {
                    binding.firstNameInputLayout.error = inputErrors[formKey]
                }

                EditProfileForm.KEY_MIDDLE_NAME -> {
                    binding.middleNameInputLayout.error = inputErrors[formKey]
                }

                EditProfileForm.KEY_LAST_NAME -> {
                    binding.lastNameInputLayout.error = inputErrors[formKey]
                }
            }
        }
    }

    override fun clearInputErrors() {
        binding.emailInputLayout.error = null
        binding.firstNameInputLayout.error = null
        binding.middleNameInputLayout.error = null
        binding.lastNameInputLayout.error = null
    }

    /**
     * A null message falls back to the generic common_error string.
     */
    override fun showError(message: String?) {
        Snackbar.make(
            binding.rootView, message ?: getString(R.string.common_error), Snackbar.LENGTH_LONG
        ).show()
    }

    /**
     * Reloads the profile once the form is submitted; the resulting Loaded state refills the
     * fields.
     */
    override fun onFormSubmitted() {
        viewModel.loadProfile(true)
    }

    private fun showUpdateSuccess() {
        Snackbar.make(binding.rootView, R.string.save_complete, Snackbar.LENGTH_LONG).show()
    }
}
