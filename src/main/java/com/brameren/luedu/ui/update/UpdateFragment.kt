/*
 * Runs a pending database update screen: a progress bar tracks downloading and importing, and the
 * screen pops back when the import completes or when the user closes an error. When the view is
 * created, the progress bar's scale is set first. Observers on the view model's state and effect
 * streams are attached next, and only then is the update started with the pending update from the
 * navigation arguments. State changes only move the progress bar or show an error, while
 * navigation is driven only by the ImportComplete effect or the error Snackbar's action.
 */
package com.brameren.luedu.ui.update

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.brameren.luedu.ui.extensions.errorMessage
import com.brameren.luedu.R
import com.brameren.luedu.databinding.FragmentUpdateBinding
import com.brameren.luedu.ui.fragment.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class UpdateFragment : Fragment(R.layout.fragment_update) {

    private val viewModel : UpdateViewModel by viewModel()
    private val binding : FragmentUpdateBinding by viewBinding(FragmentUpdateBinding::bind)
    private val args : UpdateFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupLiveData()
    }

    private fun setupViews(){
        // Progress values from DownloadInProgress are read against this 0–100 scale, and
        // ImportComplete sets 100 to fill the bar.
        binding.progressBar.max = 100
    }

    private fun setupLiveData(){
        // Tied to viewLifecycleOwner, so callbacks stop when the view is destroyed and never touch
        // a stale binding.
        viewModel.updateState.observe(viewLifecycleOwner) { state ->
            when(state){
                is UpdateState.DownloadStarted       -> setProgress(0)
                is UpdateState.DownloadInProgress    -> setProgress(state.progress)
                is UpdateState.ImportComplete        -> setProgress(100)
                is UpdateState.DownloadError         -> showError(state.throwable)
                is UpdateState.ImportError           -> showError(state.throwable)
                else -> {}
            }
        }
        viewModel.viewEffects.observe(viewLifecycleOwner) { effect ->
            when(effect){
                is UpdateEffects.ImportComplete -> launchDashboard()
                else -> {}
            }
        }
        // Called on every view creation, after both observers are attached; only the first call
        // starts the update.
        viewModel.startUpdate(args.pendingUpdate)
    }

    private fun setProgress(progress: Int){
        binding.progressBar.progress = progress
    }

    /**
     * A null throwable falls back to the common_error string. The Snackbar is indefinite, so it
     * stays until the user taps Close, which also leaves the screen.
     */
    private fun showError(error: Throwable?) {
        binding.progressBar.visibility = View.INVISIBLE
        Snackbar.make(binding.rootView, error?.errorMessage() ?: getString(R.string.common_error), Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.action_close) { launchDashboard() }
            .show()
    }

    private fun launchDashboard(){
        // Returns to the previous back-stack destination rather than navigating to a fixed one.
        findNavController().popBackStack()
    }
}
