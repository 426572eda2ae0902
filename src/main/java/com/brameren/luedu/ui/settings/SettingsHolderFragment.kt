/*
 * Hosts the settings screen and gives it a toolbar back button that plays the UI sound and then
 * pops the navigation back stack.
 */
package com.brameren.luedu.ui.settings

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import com.brameren.luedu.R
import com.brameren.luedu.databinding.FragmentSettingsHolderBinding
import com.brameren.luedu.ui.base.BaseFragment
import com.brameren.luedu.ui.fragment.viewBinding

class SettingsHolderFragment : BaseFragment(R.layout.fragment_settings_holder) {

    private val binding by viewBinding(FragmentSettingsHolderBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        setupToolbar()
    }

    private fun setupToolbar() {
        binding.actionBack.setOnClickListener {
            playUiEffect()
            // The effect is played before popping, while this fragment is still attached.
            findNavController().popBackStack()
        }
    }
}
