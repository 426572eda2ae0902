/*
 * Shows the profile tab as a list of settings rows under a header that switches between a
 * signed-in layout and a guest layout. The view model drives it through three LiveData streams.
 * The current user picks which layout to render and which rows to submit. The profile state shows
 * or hides a progress dialog that cannot be cancelled, and one-shot effects report how logout
 * ended. Row taps and header buttons play a UI effect first, then navigate through the grandparent
 * fragment's nav controller, ask the dashboard to check its database, or start logout on the view
 * model.
 */
package com.brameren.luedu.ui.profile

import android.view.View
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.google.android.material.snackbar.Snackbar
import com.brameren.luedu.R
import com.brameren.luedu.databinding.FragmentProfileBinding
import com.brameren.luedu.domain.entity.pages.Page
import com.brameren.luedu.ui.base.BaseFragment
import com.brameren.luedu.ui.dashboard.DashboardFragment
import com.brameren.luedu.ui.dashboard.DashboardFragmentDirections
import com.brameren.luedu.ui.extensions.requireGrandParentFragment
import com.brameren.luedu.ui.fragment.viewBinding
import com.brameren.luedu.ui.profile.adapter.ProfileAdapter
import com.brameren.luedu.ui.profile.models.ProfileAction
import com.brameren.luedu.ui.profile.models.ProfileUiModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment : BaseFragment(R.layout.fragment_profile) {
    private val binding by viewBinding(FragmentProfileBinding::bind)

    private val viewModel: ProfileViewModel by viewModel()

    /**
     * Created lazily so the click lambda can call this fragment's methods. Each tap plays the UI
     * effect before it routes on the row's action.
     */
    private val profileAdapter: ProfileAdapter by lazy {
        ProfileAdapter { item ->
            playUiEffect()
            when (item.action) {
                ProfileAction.ABOUT_APP -> launchAboutUsScreen()
                ProfileAction.SOUND -> launchSoundSettings()
                ProfileAction.TERMS -> launchTosScreen()
                ProfileAction.PRIVACY -> launchPrivacyScreen()
                ProfileAction.LOCALE -> launchLanguageSelectionScreen()
                ProfileAction.DB_VERSION -> launchCheckDbScreen()
                ProfileAction.NOTIFICATIONS -> launchNotificationSettingsScreen()
                ProfileAction.LOGOUT -> logout()
            }
        }
    }

    /**
     * Built once, on first use, and reused for every show and dismiss. It cannot be cancelled, so
     * the user cannot close it while the profile state is Loading.
     */
    private val loadingProgress: AlertDialog by lazy {
        AlertDialog.Builder(requireContext())
            .setView(R.layout.dialog_progress)
            .setCancelable(false)
            .create()
    }

    private fun getParentNavController(): NavController = requireParentFragment().findNavController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupLiveData()
    }

    override fun onDestroyView() {
        // Dismisses the progress dialog before the view goes away so it is not left over a
        // destroyed view. If the dialog was never shown, this first creates the lazy dialog.
        loadingProgress.dismiss()
        super.onDestroyView()
    }

    private fun setupViews() {
        binding.run {
            recyclerList.adapter = profileAdapter

            editProfileBtn.setOnClickListener {
                playUiEffect()
                launchEditProfileScreen()
            }

            loginBtn.setOnClickListener {
                playUiEffect()
                launchLoginScreen()
            }
        }
    }

    /**
     * All three observers use viewLifecycleOwner, so they stop with the view and attach again on
     * the next onViewCreated.
     */
    private fun setupLiveData() {
        viewModel.currentUser.observe(viewLifecycleOwner) {
            when (it) {
                is ProfileUiModel.AuthenticatedUiModel -> {
                    renderAuthenticatedUser(it)
                }
                is ProfileUiModel.GuestUiModel -> {
                    renderGuestUser(it)
                }
            }
        }

        viewModel.profileState.observe(viewLifecycleOwner) {
            when (it) {
                is ProfileState.Loading -> {
                    showLoading()
                }
                else -> hideLoading()
            }
        }

        viewModel.viewEffects.observe(viewLifecycleOwner) {
            when (it) {
                is ProfileEffects.OnUserLogoutFailure -> {
                    // Both logout outcomes dismiss the dialog here as well as through
                    // profileState. The dialog therefore closes even if the state stays at
                    // Loading.
                    hideLoading()
                    showError(it.message)
                }
                is ProfileEffects.OnUserLoggedOut -> {
                    hideLoading()
                }
                else -> {}
            }
        }
    }

    private fun renderAuthenticatedUser(user: ProfileUiModel.AuthenticatedUiModel) {
        with(binding) {
            // The name fills both the header text and the toolbar title.
            userFullName.text = user.name
            toolbar.title = user.name
            // A null school name shows as empty text.
            schoolName.text = user.schoolName.orEmpty()

            // A signed-in user sees the info block and the edit button, and renderGuestUser sets
            // the opposite visibility. Each render therefore overwrites the whole header whichever
            // user came before.
            userInfo.isVisible = true
            editProfileBtn.isVisible = true
            loginBtn.isVisible = false

            profileAdapter.submitList(user.items)
        }
    }

    private fun renderGuestUser(guest: ProfileUiModel.GuestUiModel) {
        with(binding) {
            // Clears text left from an earlier signed-in render, because the same binding is
            // reused.
            userFullName.text = ""
            toolbar.setTitle(R.string.my_profile)
            schoolName.text = ""

            userInfo.isVisible = false
            editProfileBtn.isVisible = false
            loginBtn.isVisible = true

            profileAdapter.submitList(guest.items)
        }
    }

    /**
     * Only starts logout. The dialog and the result come back through profileState and
     * viewEffects.
     */
    private fun logout() = viewModel.logout()

    private fun showLoading() = loadingProgress.show()

    private fun hideLoading() = loadingProgress.dismiss()

    private fun showError(message: String?) {
        // A null message, for example a logout failure that carries no detail, falls back to the
        // common_error string.
        val msg = message ?: getString(R.string.common_error)
        Snackbar.make(binding.rootView, msg, Snackbar.LENGTH_LONG).show()
    }

    private fun launchAboutUsScreen() {
        // The page screens differ only in the Page argument. These actions come from
        // DashboardFragmentDirections, so they are navigated with the grandparent's controller,
        // which the code expects to be the dashboard two levels up.
        val action = DashboardFragmentDirections
            .actionDashboardFragmentToPageFragment2(Page.ABOUT_US)
        requireGrandParentFragment().findNavController().navigate(action)
    }

    private fun launchTosScreen() {
        val action = DashboardFragmentDirections
            .actionDashboardFragmentToPageFragment2(Page.TERMS)
        requireGrandParentFragment().findNavController().navigate(action)
    }

    private fun launchPrivacyScreen() {
        val action = DashboardFragmentDirections
            .actionDashboardFragmentToPageFragment2(Page.PRIVACY_POLICY)
        requireGrandParentFragment().findNavController().navigate(action)
    }

    private fun launchEditProfileScreen() {
        val action = DashboardFragmentDirections
            .actionDashboardFragmentToEditProfileFragment()
        requireGrandParentFragment().findNavController().navigate(action)
    }

    private fun launchSoundSettings() {
        val action = DashboardFragmentDirections
            .actionDashboardFragmentToSoundFragment()
        requireGrandParentFragment().findNavController().navigate(action)
    }

    private fun launchLanguageSelectionScreen() {
        val action = DashboardFragmentDirections
            .actionDashboardFragmentToLanguageDialogFragment()
        requireGrandParentFragment().findNavController().navigate(action)
    }

    private fun launchLoginScreen() {
        val action = DashboardFragmentDirections
            .actionDashboardFragmentToLoginFragment()
        requireGrandParentFragment().findNavController().navigate(action)
    }

    private fun launchCheckDbScreen() {
        // Safe cast: if the grandparent is not a DashboardFragment, the tap does nothing beyond
        // the UI effect.
        val dashboardFragment = requireGrandParentFragment() as? DashboardFragment
        dashboardFragment?.checkDatabaseVersion()
    }

    private fun launchNotificationSettingsScreen() {
        val action = DashboardFragmentDirections
            .actionDashboardFragmentToSettingsFragment()
        requireGrandParentFragment().findNavController().navigate(action)
    }
}
