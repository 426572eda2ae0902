/*
 * Shows the splash screen and reacts to its view model: an Error state raises a retry snackbar,
 * and one-off effects navigate to the welcome or dashboard screen. Both observers are attached
 * before viewCreated() is called, so any state or effect that call produces already has a
 * listener. Both are bound to the view lifecycle, so updates stop when the view is destroyed.
 */
package com.brameren.luedu.ui.splash

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.brameren.luedu.R
import com.brameren.luedu.databinding.FragmentSplashBinding
import com.brameren.luedu.ui.fragment.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashFragment : Fragment(R.layout.fragment_splash) {

  private val binding by viewBinding(FragmentSplashBinding::bind)

  private val splashViewModel: SplashViewModel by viewModel()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Only Error is rendered; Uninitialized, Loading and Loaded change nothing on screen.
    splashViewModel.splashState.observe(viewLifecycleOwner) { state ->
      when (state) {
        is SplashState.Error -> showError(state.message)
        else     -> { }
      }
    }

    splashViewModel.viewEffects.observe(viewLifecycleOwner) { effect ->
      when (effect) {
        is SplashViewModelEffect.LaunchWelcomeScreen   -> launchWelcomeScreen()
        is SplashViewModelEffect.LaunchDashboardScreen -> launchDashboardScreen()
      }
    }

    splashViewModel.viewCreated()
  }

  private fun launchWelcomeScreen() {
    findNavController().navigate(R.id.action_splashFragment_to_welcomeFragment)
  }

  private fun launchDashboardScreen() {
    findNavController().navigate(R.id.action_splashFragment_to_dashboardFragment)
  }

  private fun showError(message: String?) {
    // A null message falls back to the generic error string.
    val text = message ?: getString(R.string.common_error)
    // LENGTH_INDEFINITE keeps the snackbar until it is acted on; its action calls retry() on the
    // view model.
    Snackbar.make(binding.rootView, text, Snackbar.LENGTH_INDEFINITE)
        .setAction(R.string.retry) { splashViewModel.retry() }
        .show()
  }
}
