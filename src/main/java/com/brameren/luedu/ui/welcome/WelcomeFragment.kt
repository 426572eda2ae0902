/*
 * Shows a three-page welcome pager whose background fades to each selected page's color, and
 * routes each page's button to guest start, registration or login. The adapter reports button
 * actions back through a callback. The guest path goes through the view model, which answers with
 * a dashboard effect that this fragment turns into navigation. currentColor and backgroundAnimator
 * carry state across page changes and view teardown.
 */
package com.brameren.luedu.ui.welcome

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2

import com.brameren.luedu.R
import com.brameren.luedu.databinding.FragmentWelcomeBinding
import com.brameren.luedu.ui.base.BaseFragment
import com.brameren.luedu.ui.fragment.viewBinding
import com.brameren.luedu.ui.welcome.adapter.WelcomePagerAdapter
import com.brameren.luedu.ui.welcome.model.WelcomeAction
import com.brameren.luedu.ui.welcome.model.WelcomePage

import org.koin.androidx.viewmodel.ext.android.viewModel

class WelcomeFragment: BaseFragment(R.layout.fragment_welcome) {

    private val binding by viewBinding(FragmentWelcomeBinding::bind)
    private val viewModel: WelcomeViewModel by viewModel()
    /**
     * Color resource last faded to. It starts as the first page's color, so the first fade begins
     * from red_500.
     */
    private var currentColor = R.color.red_500
    /**
     * Holds the most recently started fade so that onDestroyView can cancel it.
     */
    private var backgroundAnimator: ValueAnimator? = null
    /**
     * List order is pager order, and each page's background is the fade target when that position
     * is selected.
     */
    private val welcomePages = listOf(
        WelcomePage(
            icon = R.drawable.welcome_1,
            title = R.string.welcome_title1,
            body = R.string.welcome_body1,
            background = R.color.red_500,
            actionText = R.string.action_play_as_guest,
            action = WelcomeAction.LaunchAsGuest,
            altAction = null,
            altActionText = null,
            altActionPrefix = null
        ),
        WelcomePage(
            icon = R.drawable.welcome_2,
            title = R.string.welcome_title2,
            body = R.string.welcome_body2,
            background = R.color.green_500,
            actionText = R.string.action_register,
            action = WelcomeAction.Register,
            altActionText = R.string.action_login,
            altAction = WelcomeAction.Login,
            altActionPrefix = R.string.have_account
        ),
        WelcomePage(
            icon = R.drawable.welcome_3,
            title = R.string.welcome_title3,
            body = R.string.welcome_body3,
            background = R.color.yellow_500,
            actionText = R.string.action_register,
            action = WelcomeAction.Register,
            altActionText = R.string.action_login,
            altAction = WelcomeAction.Login,
            altActionPrefix = R.string.have_account
        )
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only LaunchDashboardScreen is acted on; all other effects fall through to the empty
        // branch.
        viewModel.viewEffects.observe(viewLifecycleOwner) { effect ->
            when (effect) {
                is WelcomeViewModelEffect.LaunchDashboardScreen -> launchDashboardScreen()
                else -> {}
            }
        }

        // Every button click plays the UI effect first, then dispatches on the action.
        binding.welcomePager.adapter = WelcomePagerAdapter(welcomePages) { action ->
            playUiEffect()
            when (action) {
                is WelcomeAction.LaunchAsGuest -> startAsGuest()
                is WelcomeAction.Register -> launchRegisterScreen()
                is WelcomeAction.Login -> launchLoginScreen()
            }
        }
        binding.welcomePager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Example: selecting position 1 after position 0 fades from red_500 to green_500,
                // and green_500 then becomes currentColor.
                animateBackground(
                    startColor = currentColor,
                    endColor = welcomePages[position].background
                )
            }
        })
    }

    // Fades the background from one color resource to another
    private fun animateBackground(startColor: Int, endColor: Int) {
        // Animates a fraction from 0 to 1 over 325 ms. On each frame the two resolved colors are
        // blended by that fraction, so 0.5 gives the channel-wise midpoint.
        val anim = ValueAnimator.ofFloat(0f, 1f)
        anim.duration = 325

        anim.addUpdateListener { animation ->
            val fraction = animation.animatedValue as Float
            // Colors are resolved on every frame through requireContext(), which throws once the
            // fragment is detached.
            val colorWelcome = ColorUtils.blendARGB(
                ContextCompat.getColor(requireContext(), startColor),
                ContextCompat.getColor(requireContext(), endColor),
            fraction)
            binding.welcomeBackground.setBackgroundColor(colorWelcome)
        }

        anim.start()
        backgroundAnimator = anim
        // currentColor takes the target as soon as the fade starts, so the next page change starts
        // from this target even if this fade has not finished.
        currentColor = endColor
    }

    override fun onDestroyView() {
        // A fade still running would draw on a view that is gone.
        backgroundAnimator?.cancel()
        super.onDestroyView()
    }

    /**
     * Single-top launch stops repeated taps from stacking a second register screen on top of one
     * already shown.
     */
    private fun launchRegisterScreen() {
        findNavController().navigate(
            WelcomeFragmentDirections.actionWelcomeFragmentToRegisterFragment(),
            NavOptions.Builder()
                .setLaunchSingleTop(true)
                .build())
    }

    private fun launchLoginScreen() {
        findNavController().navigate(
            WelcomeFragmentDirections.actionWelcomeFragmentToLoginFragment(),
            NavOptions.Builder()
                .setLaunchSingleTop(true)
                .build())
    }

    /**
     * Uses the raw action id; it is the same id the directions helper wraps.
     */
    private fun launchDashboardScreen() {
        findNavController().navigate(R.id.action_welcomeFragment_to_dashboardFragment)
    }

    /**
     * Navigation follows only if the view model later posts LaunchDashboardScreen.
     */
    private fun startAsGuest() {
        viewModel.startAsGuest()
    }
}
