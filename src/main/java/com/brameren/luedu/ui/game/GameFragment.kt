/*
 * Runs a game screen with four colored seats. It renders the state published by GameViewModel and
 * turns button taps into view-model calls. onViewCreated first registers a listener for a Player
 * returned from the add-player screen, then wires the click listeners, then observes two LiveData
 * streams. gameState redraws the seats and buttons in one of three modes: setup, started, or
 * started with a selected player. viewEffects triggers navigation to the add/edit player screen or
 * the question-weight screen. The toolbar actions navigate through the grandparent fragment's nav
 * controller, and every other navigation goes through this fragment's own controller.
 */
package com.brameren.luedu.ui.game

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.brameren.luedu.R
import com.brameren.luedu.databinding.FragmentGameBinding
import com.brameren.luedu.domain.entity.game.Game
import com.brameren.luedu.domain.entity.game.Player
import com.brameren.luedu.domain.entity.game.PlayerColor
import com.brameren.luedu.domain.entity.game.PlayerColor.BLUE
import com.brameren.luedu.domain.entity.game.PlayerColor.GREEN
import com.brameren.luedu.domain.entity.game.PlayerColor.RED
import com.brameren.luedu.domain.entity.game.PlayerColor.YELLOW
import com.brameren.luedu.domain.entity.pages.Page
import com.brameren.luedu.ui.base.BaseFragment
import com.brameren.luedu.ui.dashboard.DashboardFragmentDirections
import com.brameren.luedu.ui.extensions.getNavigationResult
import com.brameren.luedu.ui.extensions.requireGrandParentFragment
import com.brameren.luedu.ui.fragment.viewBinding
import com.brameren.luedu.ui.game.extensions.toArgs
import com.brameren.luedu.ui.game.extensions.toColorRes
import org.koin.androidx.viewmodel.ext.android.getViewModel
import timber.log.Timber

class GameFragment : BaseFragment(R.layout.fragment_game) {
    /**
     * Resolved through Koin on first access rather than at construction, so the first touch
     * decides which instance this fragment holds.
     */
    private val viewModel by lazy {
        getViewModel<GameViewModel>()
    }
    private val binding by viewBinding(FragmentGameBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Player created or edited on the add-player screen
        getNavigationResult<Player>(key = KEY_PLAYER) {
            Timber.d("Got back player!")
            // The seats are not redrawn here, so any visible change has to arrive through the
            // gameState observer set up in setupLiveData.
            viewModel.savePlayer(it)
        }
        // The listeners only forward taps and the observers only repaint views, so each can change
        // without affecting the other.
        setupToolbar()
        setupViews()
        setupLiveData()
    }

    private fun setupToolbar() {
        // Both toolbar actions leave this screen at the dashboard level and do not go through the
        // view model.
        binding.actionGameInfo.setOnClickListener {
            playUiEffect()
            showGameInfo()
        }
        binding.actionSound.setOnClickListener {
            playUiEffect()
            launchSoundSettings()
        }
    }

    private fun setupViews() {
        // The same button acts as "add player" during setup and as "question" once started;
        // performGameAction is left to pick what happens.
        binding.gameActionBtn.setOnClickListener {
            playUiEffect()
            viewModel.performGameAction()
        }
        // Each seat plays an effect for its color and reports that color. Empty seats are disabled
        // by the render methods, so only seats that hold a player respond.
        binding.playerRed.setOnClickListener {
            playPlayerEffect(PlayerColor.RED)
            viewModel.playerClicked(RED)
        }
        binding.playerBlue.setOnClickListener {
            playPlayerEffect(PlayerColor.BLUE)
            viewModel.playerClicked(BLUE)
        }
        binding.playerGreen.setOnClickListener {
            playPlayerEffect(PlayerColor.GREEN)
            viewModel.playerClicked(GREEN)
        }
        binding.playerYellow.setOnClickListener {
            playPlayerEffect(PlayerColor.YELLOW)
            viewModel.playerClicked(YELLOW)
        }
        // Enabled only when at least one player exists; see renderGameSetup.
        binding.submitBtn.setOnClickListener {
            playStartEffect()
            viewModel.start()
        }
        binding.resetGameBtn.setOnClickListener {
            playUiEffect()
            showConfirmResetGame()
        }
        binding.finishGameBtn.setOnClickListener {
            playUiEffect()
            showConfirmFinishGame()
        }
    }

    private fun setupLiveData() {
        viewModel.gameState.observe(viewLifecycleOwner) {
            // Any other GameState subtype falls into the empty branch, so the views keep whatever
            // the last render set.
            when (it) {
                is GameState.Created -> renderGameSetup(it.game)
                is GameState.Started -> renderGameStarted(it.game)
                is GameState.SelectedPlayer -> renderSelectedPlayer(it.game, it.selectedPlayer)
                else -> {}
            }
        }
        viewModel.viewEffects.observe(viewLifecycleOwner) {
            when (it) {
                is GameEffects.CreatePlayer -> launchAddPlayerScreen(it.availableColors)
                is GameEffects.EditPlayer -> launchEditPlayerScreen(it.player, it.availableColors)
                is GameEffects.SelectQuestionWeight -> launchQuestionWeight(it.player)
            }
        }
    }

    /**
     * For example, with red and green players only: blue and yellow show a grey, disabled add
     * icon; the action button is gold and reads "add player"; submit is enabled; reset is visible.
     */
    private fun renderGameSetup(game: Game) {
        binding.gameInfo.setText(R.string.game_info_add_players)
        binding.playerRed.renderSetupState(game.players.firstOrNull { it.color == RED })
        binding.playerBlue.renderSetupState(game.players.firstOrNull { it.color == BLUE })
        binding.playerGreen.renderSetupState(game.players.firstOrNull { it.color == GREEN })
        binding.playerYellow.renderSetupState(game.players.firstOrNull { it.color == YELLOW })
        // MAX_PLAYERS is 4, one per seat button. When all seats are filled, the action button
        // shows the dice logo and is disabled, so no further player can be added.
        if (game.players.size < MAX_PLAYERS) {
            binding.addPlayerBtnIcon.setImageResource(R.drawable.ic_person_add_32)
            binding.addPlayerBtnText.setText(R.string.action_add_player)
            binding.addPlayerBtnIcon.imageTintList =
                ColorStateList.valueOf(brown500)
            binding.addPlayerBtnText.isVisible = true
            binding.gameActionBtn.setBackgroundResource(R.drawable.game_btn_gold)
            binding.gameActionBtn.isEnabled = true
        } else {
            binding.addPlayerBtnIcon.setImageResource(R.drawable.dice_logo)
            // Clearing the tint lets the dice logo draw in its own colors instead of brown.
            binding.addPlayerBtnIcon.imageTintList = null
            binding.addPlayerBtnText.isVisible = false
            binding.gameActionBtn.setBackgroundResource(R.drawable.game_full_btn)
            binding.gameActionBtn.isEnabled = false
        }
        // Starting and resetting both need at least one player, so an empty game offers neither.
        binding.submitBtn.isEnabled = game.players.isNotEmpty()
        binding.submitBtn.isVisible = true
        binding.resetGameBtn.isVisible = game.players.isNotEmpty()
        binding.finishGameBtn.isVisible = false
    }

    /**
     * No player is selected yet, so the action button stays disabled until a seat is chosen and
     * renderSelectedPlayer runs.
     */
    private fun renderGameStarted(game: Game) {
        binding.gameInfo.setText(R.string.select_player_turn)
        binding.playerRed.renderStartedState(game.players.firstOrNull { it.color == RED })
        binding.playerBlue.renderStartedState(game.players.firstOrNull { it.color == BLUE })
        binding.playerGreen.renderStartedState(game.players.firstOrNull { it.color == GREEN })
        binding.playerYellow.renderStartedState(game.players.firstOrNull { it.color == YELLOW })
        binding.addPlayerBtnIcon.setImageResource(R.drawable.ic_quetions_24)
        binding.addPlayerBtnIcon.imageTintList = ColorStateList.valueOf(brown500)
        binding.addPlayerBtnText.setText(R.string.action_question)
        binding.addPlayerBtnText.setTextColor(brown500)
        binding.addPlayerBtnText.isVisible = true
        binding.gameActionBtn.setBackgroundResource(R.drawable.game_btn_gold)
        // Stays disabled in this mode; renderSelectedPlayer is the one that enables the button.
        binding.gameActionBtn.isEnabled = false
        binding.submitBtn.isVisible = false
        binding.resetGameBtn.isVisible = false
        binding.finishGameBtn.isVisible = true
    }

    /**
     * The background of the action button takes the selected player's color. Because this when is
     * used as an expression, it must cover all four PlayerColor values, so adding a color fails to
     * compile until a drawable is mapped here.
     */
    private fun renderSelectedPlayer(
        game: Game,
        selectedPlayer: Player,
    ) {
        binding.gameInfo.setText(R.string.select_player_turn)
        binding.playerRed.renderStartedState(
            player = game.players.firstOrNull { it.color == RED },
            isSelected = selectedPlayer.color == RED,
        )
        binding.playerBlue.renderStartedState(
            player = game.players.firstOrNull { it.color == BLUE },
            isSelected = selectedPlayer.color == BLUE,
        )
        binding.playerGreen.renderStartedState(
            player = game.players.firstOrNull { it.color == GREEN },
            isSelected = selectedPlayer.color == GREEN,
        )
        binding.playerYellow.renderStartedState(
            player = game.players.firstOrNull { it.color == YELLOW },
            isSelected = selectedPlayer.color == YELLOW,
        )
        binding.addPlayerBtnText.isVisible = true
        binding.gameActionBtn.setBackgroundResource(
            when (selectedPlayer.color) {
                RED -> R.drawable.game_btn_red
                BLUE -> R.drawable.game_btn_blue
                GREEN -> R.drawable.game_btn_green
                YELLOW -> R.drawable.game_btn_yellow
            },
        )
        binding.gameActionBtn.isEnabled = false
        binding.addPlayerBtnIcon.setImageResource(R.drawable.ic_quetions_24)
        // White icon and text stay readable on the colored background, unlike the brown used while
        // no player is selected.
        binding.addPlayerBtnIcon.imageTintList = ColorStateList.valueOf(Color.WHITE)
        binding.addPlayerBtnText.setText(R.string.action_question)
        binding.addPlayerBtnText.setTextColor(Color.WHITE)
        // The last assignment wins, so the action button ends up enabled in this mode.
        binding.gameActionBtn.isEnabled = true
        binding.submitBtn.isVisible = false
        binding.resetGameBtn.isVisible = false
        binding.finishGameBtn.isVisible = true
    }

    /**
     * A seat with a player shows the name on that player's color. An empty seat gets a grey
     * background and the add icon, and is disabled.
     */
    private fun MaterialButton.renderSetupState(player: Player?) {
        if (player != null) {
            setIconResource(R.drawable.ic_person_32)
            iconTint = ColorStateList.valueOf(Color.WHITE)
            text = player.name
            backgroundTintList = ColorStateList.valueOf(player.extractColor())
            isEnabled = true
        } else {
            setIconResource(R.drawable.ic_person_add_32)
            iconTint = ColorStateList.valueOf(Color.WHITE)
            text = null
            backgroundTintList = ColorStateList.valueOf(disabledPlayerColor)
            isEnabled = false
        }
    }

    /**
     * Defaults to not selected, which is how renderGameStarted calls it. The selected seat gets
     * its full color with a white icon; other filled seats go grey and keep their color only in
     * the icon. An empty seat loses its icon and is disabled, while its text and background keep
     * whatever setup left.
     */
    private fun MaterialButton.renderStartedState(player: Player?, isSelected: Boolean = false) {
        if (player != null) {
            text = player.name
            setIconResource(R.drawable.ic_person_32)
            if (isSelected) {
                iconTint = ColorStateList.valueOf(Color.WHITE)
                backgroundTintList = ColorStateList.valueOf(player.extractColor())
            } else {
                iconTint = ColorStateList.valueOf(player.extractColor())
                backgroundTintList = ColorStateList.valueOf(disabledPlayerColor)
            }
            isEnabled = true
        } else {
            icon = null
            isEnabled = false
        }
    }

    /**
     * Needs an attached context on first use; after that, the resolved color is cached for the
     * life of this fragment instance.
     */
    private val disabledPlayerColor by lazy { ContextCompat.getColor(requireContext(), R.color.player_disabled) }

    /**
     * Shares its cache and context rule with disabledPlayerColor: resolved once, on first access.
     */
    private val brown500 by lazy {
        ContextCompat.getColor(requireContext(), R.color.brown_500)
    }

    /**
     * Unlike the cached colors above, this is resolved again on every call, via the resource that
     * toColorRes picks for the player's color.
     */
    private fun Player.extractColor(): Int {
        return ContextCompat.getColor(requireContext(), this.color.toColorRes())
    }

    /**
     * Add and edit share one destination; leaving out player opens it for a new player, whose
     * result returns under KEY_PLAYER.
     */
    private fun launchAddPlayerScreen(availableColors: List<PlayerColor>) {
        findNavController().navigate(
            GameFragmentDirections.actionGameFragmentToAddPlayerFragment(
                colors = availableColors.toArgs(),
            ),
        )
    }

    private fun launchEditPlayerScreen(
        player: Player,
        availableColors: List<PlayerColor>,
    ) {
        // Passing the existing player lets the same screen edit it; the colors list limits which
        // colors can be picked.
        findNavController().navigate(
            GameFragmentDirections.actionGameFragmentToAddPlayerFragment(
                player = player,
                colors = availableColors.toArgs(),
            ),
        )
    }

    private fun launchQuestionWeight(player: Player) {
        findNavController().navigate(
            GameFragmentDirections.actionGameFragmentToQuestionWeightFragment(
                player = player,
            ),
        )
    }

    /**
     * Resetting happens only after confirmation. Both answers play the UI effect, and "no" just
     * closes the dialog.
     */
    private fun showConfirmResetGame() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.game_confirm_reset)
            .setPositiveButton(R.string.action_yes) { _, _ ->
                playUiEffect()
                viewModel.reset()
            }.setNegativeButton(R.string.action_no) { _, _ ->
                playUiEffect()
            }.show()
    }

    /**
     * Same confirm pattern as reset; only "yes" calls end on the view model.
     */
    private fun showConfirmFinishGame() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.game_confirm_finish)
            .setPositiveButton(R.string.action_yes) { _, _ ->
                playUiEffect()
                viewModel.end()
            }.setNegativeButton(R.string.action_no) { _, _ ->
                playUiEffect()
            }.show()
    }

    private fun showGameInfo() {
        // Uses a DashboardFragmentDirections action, so the controller found from the grandparent
        // must be at the dashboard destination, or navigate cannot resolve the action.
        requireGrandParentFragment().findNavController()
            .navigate(DashboardFragmentDirections.actionDashboardFragmentToPageFragment2(page = Page.GAME_INFO))
    }

    private fun launchSoundSettings() {
        // Navigates by raw action id from the same grandparent controller, with the same need for
        // the dashboard to be the current destination.
        requireGrandParentFragment().findNavController().navigate(R.id.action_dashboardFragment_to_soundFragment)
    }

    companion object {
        /**
         * The key under which getNavigationResult in onViewCreated waits for the returned Player.
         */
        const val KEY_PLAYER = "player"
        /**
         * Matches the four seat buttons, one per PlayerColor.
         */
        private const val MAX_PLAYERS = 4
    }
}
