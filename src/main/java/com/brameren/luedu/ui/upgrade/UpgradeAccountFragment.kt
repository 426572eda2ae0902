/*
 * Collects one alphanumeric code on the account upgrade screen and passes it to the view model as
 * an UpgradeAccountForm, implementing the FormFragment hooks for submitting, showing errors and
 * enabling or disabling inputs. Whether the screen was reached from the dashboard decides the
 * chrome: a back action and a toolbar start inset in that case, otherwise a skip button. A
 * successful submit navigates to the upgrade complete screen, while back and skip both navigate to
 * the dashboard.
 */
package com.brameren.luedu.ui.upgrade

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.brameren.luedu.R
import com.brameren.luedu.databinding.FragmentUpgradeAccountBinding
import com.brameren.luedu.ui.auth.model.CodeInput
import com.brameren.luedu.ui.extensions.safeText
import com.brameren.luedu.ui.form.FormFragment
import com.brameren.luedu.ui.fragment.viewBinding
import com.brameren.luedu.ui.upgrade.model.UpgradeAccountForm
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class UpgradeAccountFragment :
    FormFragment<UpgradeAccountViewModel>(R.layout.fragment_upgrade_account) {

    private val binding by viewBinding(FragmentUpgradeAccountBinding::bind)
    override val viewModel: UpgradeAccountViewModel by viewModel()

    // True when the screen was opened through an intent whose query mentions the dashboard
    private val fromDashboard: Boolean by lazy {
        // Only the first argument key is examined; if its value is not an Intent, or the arguments
        // are null, the result is false. For example, an intent whose data carries the query
        // "from=dashboard" yields true, because a plain substring match is used.
        arguments?.keySet()?.let { keys ->
            val key = keys.firstOrNull().orEmpty()
            if (key.isNotEmpty() && arguments?.get(key) is Intent) {
                val intent = arguments?.get(key) as? Intent
                intent?.data?.encodedQuery?.contains("dashboard") ?: false
            } else {
                false
            }
        } ?: false
    }
    /**
     * Pixel size used as the toolbar start inset, applied only when the back action is shown.
     */
    private val actionBarSize: Int by lazy {
        requireContext().resources.getDimensionPixelSize(R.dimen.eight_grid_unit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            setupToolbar()
            setupAction()
        }
    }

    private fun FragmentUpgradeAccountBinding.setupToolbar() {
        actionBack.setOnClickListener {
            playUiEffect()
            closeScreen()
        }
        actionBack.isVisible = fromDashboard
        // The inset is the eight-grid-unit dimension when the back action is visible and 0
        // otherwise, so the two settings must follow the same flag.
        toolbar.setContentInsetsRelative(0, if (fromDashboard) actionBarSize else 0)
    }

    private fun FragmentUpgradeAccountBinding.setupAction() {
        submitBtn.setOnClickListener {
            playUiEffect()
            submitData()
        }
        skipBtn.setOnClickListener {
            playUiEffect()
            launchDashboardScreen()
        }
        // Skip and back are never visible together, since both depend on fromDashboard with
        // opposite results.
        skipBtn.isVisible = !fromDashboard
    }

    override fun submitData() {
        with(binding) {
            // The raw field text is wrapped under KEY_CODE with no checks here, so any validation
            // has to happen downstream of submit.
            val code = personalCodeInput.safeText()
            viewModel.submit(
                UpgradeAccountForm(mapOf(UpgradeAccountForm.KEY_CODE to CodeInput.AlphaNumericCodeInput(code)))
            )
        }
    }

    override fun clearInputErrors() {
        binding.personalCodeInputLayout.error = null
    }

    override fun disableInputs() {
        with(binding) {
            personalCodeInput.isEnabled = false
            submitBtn.isEnabled = false
        }
    }

    override fun enableInputs() {
        with(binding) {
            personalCodeInput.isEnabled = true
            submitBtn.isEnabled = true
        }
    }

    override fun showInputErrors(inputErrors: Map<String, String>) {
        with(binding) {
            inputErrors.keys.forEach {
                // Keys other than KEY_CODE are silently ignored, because this layout has only the
                // one field to mark.
                when (it) {
                    UpgradeAccountForm.KEY_CODE -> personalCodeInputLayout.error = inputErrors[it]
                }
            }
        }
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic common error string.
        val text = message ?: getString(R.string.common_error)
        Snackbar.make(binding.rootView, text, Snackbar.LENGTH_LONG).show()
    }

    override fun onFormSubmitted() {
        findNavController().navigate(
            R.id.action_upgradeAccountFragment_to_upgradeCompleteFragment
        )
    }

    private fun launchDashboardScreen() {
        findNavController().navigate(
            R.id.action_upgradeAccountFragment_to_dashboardFragment
        )
    }

    /**
     * Closing navigates forward to the dashboard, exactly like skip, rather than popping the back
     * stack.
     */
    private fun closeScreen() {
        launchDashboardScreen()
    }
}
