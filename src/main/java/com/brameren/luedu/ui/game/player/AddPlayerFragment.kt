/*
 * A full-screen dialog that hosts a nested navigation graph for creating or editing a player and
 * hands the result back to the game screen. The arguments decide the mode: a given player means
 * update, otherwise create with the passed available colors. The view model is set up from the
 * same arguments. Its effects either save, which stores the player as a navigation result and
 * closes the dialog, or prompt that topics are required. Back presses pop the nested graph first
 * and close the dialog only when that graph has nothing left to pop.
 */
package com.brameren.luedu.ui.game.player

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brameren.luedu.R
import com.brameren.luedu.core.logging.createLogger
import com.brameren.luedu.domain.entity.game.Player
import com.brameren.luedu.ui.base.BaseDialogFragment
import com.brameren.luedu.ui.extensions.setNavigationResult
import com.brameren.luedu.ui.game.GameFragment
import com.brameren.luedu.ui.game.extensions.toPlayerColors
import com.brameren.luedu.ui.game.player.info.PlayerInfoFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.slf4j.Logger
import java.io.Serializable

class AddPlayerFragment : BaseDialogFragment(R.layout.fragment_add_player) {
  private val args: AddPlayerFragmentArgs by navArgs()
  val viewModel: AddPlayerViewModel by viewModel()
  private val logger: Logger = createLogger()
  /**
   * The cast throws if no NavHostFragment sits at addPlayerHolder, so the lookup is lazy and first
   * runs from setupContent.
   */
  private val navHostFragment: NavHostFragment by lazy {
    childFragmentManager.findFragmentById(R.id.addPlayerHolder) as NavHostFragment
  }
  private val navController by lazy { navHostFragment.navController }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
    (super.onCreateDialog(savedInstanceState) as ComponentDialog).apply {
      window?.requestFeature(Window.FEATURE_NO_TITLE)
      // The system back reaches this dialog's window, so it is handed to onBackPress here.
      onBackPressedDispatcher.addCallback(this@AddPlayerFragment) { onBackPress() }
    }

  override fun onStart() {
    super.onStart()
    // Set in onStart, once the dialog window exists, so the dialog fills the whole screen.
    dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupContent()
    setupLiveData()
  }

  /**
   * Starts the nested graph with a flag telling PlayerInfoFragment whether to update or create.
   * The available colors are added only when they were passed.
   */
  private fun setupContent() {
    val bundle = Bundle().apply {
      putSerializable(
        PlayerInfoFragment.ARG_ACTION,
        if (args.player != null) PlayerInfoFragment.PlayerInfoAction.UPDATE
        else PlayerInfoFragment.PlayerInfoAction.CREATE
      )
      args.availableColors?.let {
        putSerializable(
          PlayerInfoFragment.ARG_AVAILABLE_COLORS,
          it as Serializable
        )
      }
    }
    navController.setGraph(R.navigation.add_player_graph, bundle)
  }

  private fun setupLiveData() {
    val player = args.player
    val availableColors = args.availableColors
    // A given player takes priority over available colors. If neither argument is set, the view
    // model is not set up here.
    if (player != null) {
      viewModel.setup(player)
    } else if (availableColors != null) {
      viewModel.setup(availableColors.toPlayerColors())
    }
    // Only SavePlayer and ShowTopicsRequired are handled, and any other effect is ignored on this
    // screen.
    viewModel.viewEffects.observe(viewLifecycleOwner) { effect ->
      when(effect) {
        is AddPlayerEffect.SavePlayer -> submitPlayer(effect.player)
        is AddPlayerEffect.ShowTopicsRequired -> showTopicsRequiredScreen()
      }
    }
  }

  private fun submitPlayer(player: Player) {
    logger.debug("Submit player")
    // The result is stored under GameFragment.KEY_PLAYER before the dialog is popped from the
    // outer graph.
    setNavigationResult(key = GameFragment.KEY_PLAYER, value = player)
    findNavController().popBackStack()
  }

  fun onBackPress() {
    // popBackStack returns false when the nested graph cannot pop any further, and only then is
    // the dialog itself closed.
    if(!navController.popBackStack()) {
      findNavController().popBackStack()
    }
  }

  /**
   * Tapping OK only calls playUiEffect, and the screen stays where it is.
   */
  private fun showTopicsRequiredScreen() {
    AlertDialog.Builder(requireContext())
      .setMessage(R.string.select_topics)
      .setPositiveButton(R.string.action_ok) { _, _ -> playUiEffect() }
      .show()
  }
}
