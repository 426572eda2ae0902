/*
 * Shows a frameless, full-width dialog that pages through test answers, starting at a position
 * passed in the fragment arguments. Answers come from a view model shared with the host. Each time
 * its state is Loaded, the list goes to the adapter and the pager jumps to that position. Callers
 * set INITIAL_POSITION and open the dialog through showDialog.
 */
package com.brameren.luedu.ui.tests.single.result

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.brameren.luedu.R
import com.brameren.luedu.databinding.DialogAnswerPreviewBinding
import com.brameren.luedu.ui.fragment.viewBinding
import com.brameren.luedu.ui.tests.single.model.AnswerUiModel
import com.brameren.luedu.ui.tests.single.result.adapter.AnswerPreviewAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AnswerPreviewDialog : DialogFragment(R.layout.dialog_answer_preview) {

    private val binding by viewBinding { DialogAnswerPreviewBinding.bind(it) }

    private val viewModel: TestResultsViewModel by sharedViewModel()

    private val adapter = AnswerPreviewAdapter()

    private val pageOffset by lazy { resources.getDimensionPixelSize(R.dimen.four_grid_unit) }
    private val pageMargin by lazy { resources.getDimensionPixelSize(R.dimen.two_grid_unit) }

    /**
     * requireArguments throws if no argument bundle was set. A bundle without the key yields 0,
     * the first page.
     */
    private val initialPosition by lazy { requireArguments().getInt(INITIAL_POSITION, 0) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DialogAnswerPreviewBinding.inflate(inflater).root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setStyle(STYLE_NO_FRAME, android.R.style.Theme)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupLiveData()
    }

    private fun setupViews() = with(binding) {
        answersPager.adapter = adapter
        answersPager.offscreenPageLimit = 3
        // Side padding with clipping turned off lets the neighbouring pages show inside the padded
        // strips on each side of the current page.
        answersPager.setPadding(pageOffset, 0, pageOffset, 0)
        answersPager.clipToPadding = false
        answersPager.clipChildren = false
    }

    private fun setupLiveData() {
        // States other than Loaded are ignored, so the adapter keeps whatever list it last
        // received.
        viewModel.testResultsState.observe(viewLifecycleOwner) { state ->
            if (state is TestResultsState.Loaded) {
                renderItems(state.answers)
            }
        }
    }

    private fun renderItems(answers: List<AnswerUiModel>) {
        adapter.submitList(answers)
        // Runs on every Loaded emission, so each emission resets the pager to the initial page,
        // without animation.
        binding.answersPager.setCurrentItem(initialPosition, false)
    }

    fun showDialog(fragmentManager: FragmentManager) {
        // The tag check keeps repeated calls from stacking a second copy of the dialog.
        if (fragmentManager.findFragmentByTag(TAG) == null) {
            show(fragmentManager, TAG)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, making the window full width with the height wrapping the pager.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        const val TAG = "AnswerDialog"
        const val INITIAL_POSITION = "initial-position"
    }

}
