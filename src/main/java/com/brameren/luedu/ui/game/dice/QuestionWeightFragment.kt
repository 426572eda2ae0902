/*
 * Shows the chosen player and six dice buttons for picking the weight of the next question. The
 * player comes from navigation arguments. onViewCreated sets the background gradient and icon tint
 * from the player's color, fills in the name and response time, then wires the buttons. Tapping a
 * die plays an effect and navigates to the question screen with the same player and that die's
 * number; back navigates up.
 */
package com.brameren.luedu.ui.game.dice

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brameren.luedu.R
import com.brameren.luedu.databinding.FragmentQuestionWeightBinding
import com.brameren.luedu.domain.entity.game.Player
import com.brameren.luedu.domain.entity.game.PlayerColor
import com.brameren.luedu.ui.base.BaseFragment
import com.brameren.luedu.ui.fragment.viewBinding
import com.brameren.luedu.ui.game.extensions.toColorRes
import com.brameren.luedu.ui.game.extensions.toSeconds

class QuestionWeightFragment : BaseFragment(R.layout.fragment_question_weight) {

    private val binding by viewBinding(FragmentQuestionWeightBinding::bind)

    private val args: QuestionWeightFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupPlayer()
        setupDices()
    }

    private fun setupToolbar() {
        binding.actionBack.setOnClickListener {
            playUiEffect()
            findNavController().navigateUp()
        }
    }

    private fun setupPlayer() {
        // Each of the four colors has its own gradient drawable; view is already set because this
        // runs from onViewCreated.
        when (args.player.color) {
            PlayerColor.BLUE -> view?.setBackgroundResource(R.drawable.gradient_blue)
            PlayerColor.RED -> view?.setBackgroundResource(R.drawable.gradient_red)
            PlayerColor.GREEN -> view?.setBackgroundResource(R.drawable.gradient_green)
            PlayerColor.YELLOW -> view?.setBackgroundResource(R.drawable.gradient_yellow)
        }
        binding.playerIcon.imageTintList = ColorStateList.valueOf(extractColor(args.player))
        binding.playerName.text = args.player.name
        binding.timeToRespond.text = getString(R.string.dice_info, args.player.timeToRespond.toSeconds())
    }

    private fun setupDices() {
        // Each button passes its face value, one to six, as the question weight.
        binding.dice1.setOnClickListener { launchQuestion(1) }
        binding.dice2.setOnClickListener { launchQuestion(2) }
        binding.dice3.setOnClickListener { launchQuestion(3) }
        binding.dice4.setOnClickListener { launchQuestion(4) }
        binding.dice5.setOnClickListener { launchQuestion(5) }
        binding.dice6.setOnClickListener { launchQuestion(6) }
    }

    /**
     * The dice effect plays before navigation, so it starts while this screen is still shown.
     */
    private fun launchQuestion(dice: Int) {
        playDiceEffect()
        findNavController().navigate(
            QuestionWeightFragmentDirections.actionQuestionWeightFragmentToGameQuestionFragment(
                args.player,
                dice
            )
        )
    }

    /**
     * toColorRes gives a resource id that is resolved to a color against the current context;
     * requireContext throws if the fragment is detached.
     */
    private fun extractColor(player: Player): Int =
        ContextCompat.getColor(requireContext(), player.color.toColorRes())
}
