/*
 * Shows a form for creating or editing a player and keeps it in two-way sync with an
 * AddPlayerViewModel that is taken from the grandparent fragment rather than from this one. User
 * edits go out through updateName, updateColor, the two launch calls and submit. Updated player
 * states come back into renderForm, which rewrites the widgets under the isFormRendering flag so
 * those writes are not echoed back to the view model. Navigation effects emitted by the view model
 * open the topic and time pickers. Start-up runs in a fixed order: toolbar, then observers, then
 * listeners.
 */
package com.brameren.luedu.ui.game.player.info

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RadioGroup
import androidx.navigation.fragment.findNavController
import com.brameren.luedu.R
import com.brameren.luedu.databinding.FragmentPlayerInfoBinding
import com.brameren.luedu.domain.entity.game.Player
import com.brameren.luedu.domain.entity.game.PlayerColor
import com.brameren.luedu.domain.entity.game.TimeToRespond
import com.brameren.luedu.ui.base.BaseFragment
import com.brameren.luedu.ui.base.viewmodel.ViewModelEffect
import com.brameren.luedu.ui.extensions.requireGrandParentFragment
import com.brameren.luedu.ui.extensions.safeText
import com.brameren.luedu.ui.fragment.viewBinding
import com.brameren.luedu.ui.game.extensions.getId
import com.brameren.luedu.ui.game.extensions.toPlayerColors
import com.brameren.luedu.ui.game.extensions.toStringRes
import com.brameren.luedu.ui.game.player.AddPlayerEffect
import com.brameren.luedu.ui.game.player.AddPlayerFragment
import com.brameren.luedu.ui.game.player.AddPlayerViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PlayerInfoFragment : BaseFragment(R.layout.fragment_player_info) {

    private val binding: FragmentPlayerInfoBinding by viewBinding(FragmentPlayerInfoBinding::bind)

    /**
     * Lazy, so the lookup happens on first use after the fragment is attached. Because the view
     * model is resolved in the grandparent's scope, this fragment reads and writes the same
     * instance the grandparent holds.
     */
    private val parentViewModel: AddPlayerViewModel by lazy {
        requireGrandParentFragment().getViewModel()
    }

    /**
     * Colours arrive as a serialized IntArray and are converted with toPlayerColors. renderForm
     * enables only the radio buttons for the colours in this list.
     */
    private val availableColors by lazy {
        (requireArguments().getSerializable(ARG_AVAILABLE_COLORS) as IntArray).toPlayerColors()
    }

    private val action by lazy {
        // A missing argument, or one of another type, falls back to CREATE through the safe cast.
        requireArguments().getSerializable(ARG_ACTION) as? PlayerInfoAction ?: PlayerInfoAction.CREATE
    }

    /**
     * True only while renderForm writes into the widgets. The text and colour listeners check it
     * so that programmatic changes do not call back into the view model.
     */
    private var isFormRendering = false

    enum class PlayerInfoAction { CREATE, UPDATE }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupLiveData()
        setupViews()
    }

    private fun setupToolbar() {
        binding.apply {
            // Only UPDATE gets the edit title; CREATE uses the add title.
            when (action) {
                PlayerInfoAction.UPDATE -> toolbarTitle.setText(R.string.edit_player_title)
                else -> toolbarTitle.setText(R.string.add_player_title)
            }
            // Back goes through AddPlayerFragment's own handler. If the grandparent is some other
            // type, the cast yields null and the click only plays the UI effect.
            actionBack.setOnClickListener {
                playUiEffect()
                (requireGrandParentFragment() as? AddPlayerFragment)?.onBackPress()
            }
        }
    }

    private fun setupLiveData() {
        parentViewModel.playerState.observe(viewLifecycleOwner) {
            // Other player states are ignored, so the form is rewritten only when an updated
            // player is reported.
            if (it is AddPlayerViewModel.PlayerState.Updated) {
                renderForm(it.player)
            }
        }
        // Only the two picker effects lead to navigation here; this fragment ignores every other
        // effect.
        parentViewModel.viewEffects.observe(viewLifecycleOwner) { effect ->
            when (effect) {
                is AddPlayerEffect.SelectTopics -> launchSelectTopics(effect.subjectClassIds)
                is AddPlayerEffect.SelectTimeToRespond -> launchTimeToRespond(effect.currentTimeToRespond)
                else -> {}
            }
        }
    }

    private fun setupViews() {
        binding.apply {
            playerNameInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // During renderForm the name is not sent back. This avoids a loop of setText,
                    // then updateName, then a new Updated state.
                    if (!isFormRendering) parentViewModel.updateName(playerNameInput.safeText())
                    // This line also runs while rendering, so the button always follows the text.
                    // Three or more characters enable it: "Ann" enables it, "Al" does not.
                    submitBtn.isEnabled = playerNameInput.length() > 2
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            })
            playerColorInput.setOnCheckedChangeListener { group, _ ->
                if (!isFormRendering) {
                    // The colour is read from the group's checked id, not from the callback
                    // argument. Unknown ids fall back as described in extractSelectedColor.
                    parentViewModel.updateColor(extractSelectedColor(group))
                }
            }
            questionsGroupInput.setOnClickListener {
                playUiEffect()
                // This only asks the view model to open the picker. Navigation itself happens in
                // setupLiveData when the matching effect arrives.
                parentViewModel.launchSelectTopics()
            }
            timeToRespondInput.setOnClickListener {
                playUiEffect()
                parentViewModel.launchTimeToRespond()
            }
            submitBtn.setOnClickListener {
                playUiEffect()
                parentViewModel.submit()
            }
        }
    }

    private fun renderForm(player: Player) {
        isFormRendering = true
        binding.apply {
            playerNameInput.setText(player.name)
            // setText puts the cursor at the start, so in a focused field it is moved to the end
            // to keep typing in place.
            if (playerNameInput.isFocused) playerNameInput.setSelection(playerNameInput.length())
            // A disabled button cannot be picked by the user, but check below can still select it.
            // So the player's own colour shows even when it is not among the available colours.
            colorRed.isEnabled = PlayerColor.RED in availableColors
            colorBlue.isEnabled = PlayerColor.BLUE in availableColors
            colorGreen.isEnabled = PlayerColor.GREEN in availableColors
            colorYellow.isEnabled = PlayerColor.YELLOW in availableColors
            playerColorInput.check(player.color.getId())
            // An empty topic list shows the select prompt; any non-empty list shows the selected
            // label.
            questionsGroupInput.setText(if (player.subjectClassIds.isEmpty()) R.string.select_topics else R.string.selected_topics)
            timeToRespondInput.setText(player.timeToRespond.toStringRes())
        }
        // Reset only after all the writes, because the listeners fire synchronously inside the
        // calls above.
        isFormRendering = false
    }

    private fun extractSelectedColor(group: RadioGroup): PlayerColor {
        // Any unmatched id maps to RED, including -1 when nothing is checked.
        return when (group.checkedRadioButtonId) {
            R.id.colorBlue -> PlayerColor.BLUE
            R.id.colorGreen -> PlayerColor.GREEN
            R.id.colorYellow -> PlayerColor.YELLOW
            else -> PlayerColor.RED
        }
    }

    /**
     * The ids are converted to an array because the navigation argument is a string array.
     */
    private fun launchSelectTopics(subjectClassIds: List<String>) {
        findNavController().navigate(
            PlayerInfoFragmentDirections.actionPlayerInfoFragmentToQuestionCategoryFragment(
                subjectClassIds.toTypedArray()
            )
        )
    }

    private fun launchTimeToRespond(timeToRespond: TimeToRespond) {
        findNavController().navigate(
            PlayerInfoFragmentDirections.actionPlayerInfoFragmentToTimeToRespondFragment(
                timeToRespond
            )
        )
    }

    companion object {
        /**
         * Keys under which the caller puts the available colours and the action into this
         * fragment's arguments.
         */
        const val ARG_AVAILABLE_COLORS = "available_colors"
        const val ARG_ACTION = "action"
    }
}
