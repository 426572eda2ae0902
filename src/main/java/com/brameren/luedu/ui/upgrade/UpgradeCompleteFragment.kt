/*
 * Shows the upgraded user's name, school and class by rendering UpgradeCompleteState values from
 * the view model. A dash is shown in each field while loading, and a snackbar appears on error.
 * The start button navigates to the dashboard.
 */
package com.brameren.luedu.ui.upgrade

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.brameren.luedu.R
import com.brameren.luedu.databinding.FragmentUpgradeCompleteBinding
import com.brameren.luedu.ui.base.BaseFragment
import com.brameren.luedu.ui.fragment.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class UpgradeCompleteFragment :
    BaseFragment(R.layout.fragment_upgrade_complete) {

    private val binding by viewBinding(FragmentUpgradeCompleteBinding::bind)
    private val viewModel: UpgradeCompleteViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            setupAction()

            setupLiveData()
        }
    }

    private fun FragmentUpgradeCompleteBinding.setupAction() {
        startBtn.setOnClickListener {
            playUiEffect()
            launchHomeScreen()
        }
    }

    private fun FragmentUpgradeCompleteBinding.setupLiveData() {
        viewModel.apply {
            state.observe(viewLifecycleOwner) {
                when (it) {
                    is UpgradeCompleteState.Loading -> showLoading()
                    is UpgradeCompleteState.Loaded -> updateUi(it.name, it.schoolName, it.className)
                    is UpgradeCompleteState.Error -> showCommonError()
                    else -> {}
                }
            }
            // Called only after the observer is attached, so the view model is told the view
            // exists once rendering of its states is ready.
            viewCreated()
        }
    }

    private fun FragmentUpgradeCompleteBinding.showLoading() {
        // Dashes act as placeholders; an Error state leaves them in place because showCommonError
        // does not touch the fields.
        firstNameText.setText("-")
        schoolNameText.setText("-")
        classNameText.setText("-")
    }

    private fun FragmentUpgradeCompleteBinding.updateUi(
        name: String,
        schoolName: String,
        className: String
    ) {
        firstNameText.setText(name)
        schoolNameText.setText(schoolName)
        classNameText.setText(className)
    }

    private fun FragmentUpgradeCompleteBinding.showCommonError() {
        // Uses rootView from the binding as the snackbar anchor, with a fixed message because the
        // Error state carries none that is read here.
        Snackbar.make(
            rootView,
            R.string.common_error,
            Snackbar.LENGTH_LONG
        ).show()
    }

    private fun launchHomeScreen() {
        findNavController().navigate(
            R.id.action_upgradeCompleteFragment_to_dashboardFragment
        )
    }
}
