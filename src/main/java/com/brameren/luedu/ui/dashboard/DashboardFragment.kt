/*
 * Hosts the dashboard screen, which holds an inner navigation host driven by a bottom navigation
 * bar and runs a database version check while a blocking progress dialog is shown. A tab tap does
 * not navigate directly. It goes to DashboardViewModel.checkDestination, and the fragment then
 * acts on the effect the view model emits: it navigates the inner host, sends the outer graph to
 * login or upgrade, or shows an update dialog. A destination listener on the inner NavController
 * then keeps the bar's visibility and highlighted item matched to where navigation actually
 * landed.
 */
package com.brameren.luedu.ui.dashboard

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.brameren.luedu.R
import com.brameren.luedu.databinding.FragmentDashboardBinding
import com.brameren.luedu.domain.entity.questions.DatabaseUpdate
import com.brameren.luedu.ui.base.BaseFragment
import com.brameren.luedu.ui.fragment.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class DashboardFragment : BaseFragment(R.layout.fragment_dashboard) {

    private val binding: FragmentDashboardBinding by viewBinding(FragmentDashboardBinding::bind)

    private val viewModel by viewModel<DashboardViewModel>()

    /**
     * Destinations on which the bottom bar stays visible, and the destination listener hides it
     * everywhere else. addPlayerFragment is listed here but has no menu item mapping below, so the
     * bar shows there without changing its selection.
     */
    private val bottomTabDestinations = listOf(
        R.id.addPlayerFragment,
        R.id.gameFragment,
        R.id.quizListFragment,
        R.id.testsFragment,
        R.id.profileFragment
    )

    /**
     * Lazy because requireContext needs an attached fragment. It is non-cancelable, so only
     * hideLoading or onDestroyView can close it while the check is Loading.
     */
    private val loadingProgress: AlertDialog by lazy {
        AlertDialog.Builder(requireContext())
            .setView(R.layout.dialog_progress)
            .setCancelable(false)
            .create()
    }

    // Referencias de NavController
    private val parentNavController: NavController get() = requireParentFragment().findNavController()
    /**
     * Looked up again on every access, so it always reflects the current inner host. The cast
     * throws if dashboardNavHost is absent from the layout.
     */
    private val navController: NavController get() = (childFragmentManager.findFragmentById(R.id.dashboardNavHost) as NavHostFragment).navController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNavController()
        setupLiveData()
        // Runs only when there is no saved state, so restoring after a configuration change does
        // not start the check again.
        if (savedInstanceState == null) viewModel.checkDatabaseVersion()
    }

    override fun onDestroyView() {
        // A showing dialog is closed before the view is torn down so it is not left attached to a
        // dead window.
        if (loadingProgress.isShowing) loadingProgress.dismiss()
        super.onDestroyView()
    }

    fun checkDatabaseVersion() = viewModel.checkDatabaseVersion(true)

    // Configuración de LiveData observables
    private fun setupLiveData() {
        // Every state other than Loading closes the dialog, so the dialog is up exactly while the
        // check reports Loading.
        viewModel.dbCheckState.observe(viewLifecycleOwner) { state ->
            if (state is DashboardViewModel.DbCheckState.Loading) showLoading() else hideLoading()
        }

        viewModel.viewEffects.observe(viewLifecycleOwner) { effect ->
            when (effect) {
                is DashboardViewModel.DashboardEffects.RequireLogin -> startRequiredLoginFlow()
                is DashboardViewModel.DashboardEffects.RequireUpgrade -> startRequiredUpgradeFlow()
                is DashboardViewModel.DashboardEffects.ContinueToDestination ->
                    continueToDestination(effect.destinationId)

                is DashboardViewModel.DashboardEffects.ShowUpdateAvailable ->
                    showUpdateAvailable(effect.pendingUpdate)

                is DashboardViewModel.DashboardEffects.ShowUpdateNotAvailable ->
                    showUpdateNotAvailable()
            }
        }
    }

    // Navegación requerida
    private fun startRequiredLoginFlow() =
        parentNavController.navigate(R.id.action_dashboardFragment_to_loginFragment)

    /**
     * Login and upgrade use the parent's controller because these actions leave the dashboard
     * entirely rather than switching tabs.
     */
    private fun startRequiredUpgradeFlow() =
        parentNavController.navigate(R.id.action_dashboardFragment_to_upgradeAccountFragment)

    // Configuración del NavController
    private fun setupNavController() = with(binding.bnvDashboard) {
        setupListeners(this)
        navController.addOnDestinationChangedListener { controller, _, _ ->
            val currentId = controller.currentDestination?.id
            with(binding) { bnvDashboard.isVisible = bottomTabDestinations.contains(currentId) }
            // Maps a tab's start fragment to its menu item id, which is the tab's graph id. For
            // example, reaching testsFragment selects test_graph, while any other destination
            // leaves the selection unchanged.
            val itemId = when (controller.currentDestination?.id) {
                R.id.gameFragment -> R.id.game_graph
                R.id.quizListFragment -> R.id.quiz_graph
                R.id.testsFragment -> R.id.test_graph
                R.id.profileFragment -> R.id.profile_graph
                else -> null
            }
            itemId?.let(this@DashboardFragment::selectMenuItem)
        }
    }

    // Listeners del menú inferior
    private fun setupListeners(bnvDashboard: BottomNavigationView) {
        bnvDashboard.setOnItemSelectedListener {
            // Returning false stops the bar from highlighting the item itself. The highlight
            // changes only after navigation, when the destination listener calls selectMenuItem,
            // so a tab blocked by a login or upgrade requirement never appears selected.
            playUiEffect(); viewModel.checkDestination(it.itemId); false
        }

        bnvDashboard.setOnItemReselectedListener { playUiEffect() }
    }

    private fun clearListeners(bnvDashboard: BottomNavigationView) {
        bnvDashboard.setOnItemSelectedListener(null)
        bnvDashboard.setOnItemReselectedListener(null)
    }

    // Navegar a una opción específica
    private fun continueToDestination(@IdRes destinationId: Int) = with(binding) {
        NavigationUI.onNavDestinationSelected(bnvDashboard.menu.findItem(destinationId), navController)
    }

    // Seleccionar ítem del menú
    private fun selectMenuItem(@IdRes id: Int) = with(binding) {
        // Listeners are detached while the selection is set in code. Otherwise setting
        // selectedItemId would call checkDestination again and feed back into navigation.
        clearListeners(bnvDashboard)
        bnvDashboard.selectedItemId = id
        setupListeners(bnvDashboard)
    }

    private fun showLoading() = loadingProgress.show()

    private fun hideLoading() = loadingProgress.dismiss()

    private fun showUpdateAvailable(pendingUpdate: DatabaseUpdate.PendingUpdate) =
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.update_available_title))
            .setMessage(getString(R.string.update_available_message))
            .setPositiveButton(R.string.action_yes) { _, _ -> playUiEffect().also { launchUpdateScreen(pendingUpdate) } }
            .setNegativeButton(R.string.action_no) { di, _ -> playUiEffect().also { di.cancel() } }
            .show()

    private fun showUpdateNotAvailable() = AlertDialog.Builder(requireContext())
        .setMessage(R.string.update_not_available_message)
        .setPositiveButton(R.string.action_close) { di, _ -> playUiEffect().also { di.cancel() } }
        .show()

    /**
     * Uses this fragment's own NavController, not the inner host's, because the update action is
     * defined from dashboardFragment.
     */
    private fun launchUpdateScreen(pendingUpdate: DatabaseUpdate.PendingUpdate) = findNavController().navigate(
        DashboardFragmentDirections.actionDashboardFragmentToUpdateFragment(pendingUpdate)
    )
}
