/*
 * Shows one radio button per TimeToRespond value, checks the one passed in through navigation
 * arguments, and on submit hands the checked value to the grandparent's AddPlayerViewModel before
 * navigating up. Buttons are added in the order of TimeToRespond.values(), so a child's position
 * in the form equals that value's index, and both setting up and submitting the form depend on
 * that match. The back action delegates to the grandparent AddPlayerFragment.
 */
package com.brameren.luedu.ui.game.player.time

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.view.children
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.radiobutton.MaterialRadioButton
import com.brameren.luedu.R
import com.brameren.luedu.databinding.FragmentTimeToRespondBinding
import com.brameren.luedu.domain.entity.game.TimeToRespond
import com.brameren.luedu.ui.base.BaseFragment
import com.brameren.luedu.ui.extensions.requireGrandParentFragment
import com.brameren.luedu.ui.fragment.viewBinding
import com.brameren.luedu.ui.game.extensions.toStringRes
import com.brameren.luedu.ui.game.player.AddPlayerFragment
import com.brameren.luedu.ui.game.player.AddPlayerViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class TimeToRespondFragment : BaseFragment(R.layout.fragment_time_to_respond) {

    private val binding by viewBinding(FragmentTimeToRespondBinding::bind)
    private val args by navArgs<TimeToRespondFragmentArgs>()
    /**
     * Taken lazily from the grandparent fragment, so the chosen value goes into the view model
     * instance the add-player flow already holds.
     */
    private val parentViewModel by lazy { requireGrandParentFragment().getViewModel<AddPlayerViewModel>() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupForm()

    }

    private fun setupToolbar() {
        binding.actionBack.setOnClickListener {
            playUiEffect()
            (requireGrandParentFragment() as? AddPlayerFragment)?.onBackPress()
        }
    }

    private fun setupForm() {
        binding.apply {
            val timesToRespond = TimeToRespond.values()
            timesToRespond.forEach {
                timeToRespondForm.addView(
                    MaterialRadioButton(requireContext()).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        setText(it.toStringRes())
                    }
                )
            }

            // indexOf returns -1 for a value not in the list, and takeIf turns that into 0 so the
            // first button is checked; an argument at position 2 checks the third button.
            val index = timesToRespond.indexOf(args.timeToRespond).takeIf { it > 0 } ?: 0
            (timeToRespondForm.getChildAt(index) as RadioButton).isChecked = true

            submitBtn.setOnClickListener {
                playUiEffect()
                submitForm()
            }
        }
    }

    private fun submitForm() = binding.apply {
        val index = timeToRespondForm.children.indexOfFirst {
            (it as RadioButton).isChecked
        }

        // The checked position maps back to the value at the same index of values(), the order
        // used when the buttons were added.
        val newValue = TimeToRespond.values()[index]
        parentViewModel.updateTimeToRespond(newValue)

        findNavController().navigateUp()
    }

}
