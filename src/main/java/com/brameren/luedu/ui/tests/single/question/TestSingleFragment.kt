/*
 * Runs a timed multiple-choice test one question at a time. It asks the Koin-supplied
 * TestSingleViewModel to load the test id taken from the navigation arguments. It then redraws the
 * screen from three LiveData streams: test state (loading, errors, finish), question state (open,
 * correct, wrong, timeout) and timer ticks. Taps on answer options go back through submitAnswer,
 * and both the toolbar back button and the system back press open a confirmation dialog whose yes
 * button calls submitNow. Once test state reaches Finished, the fragment navigates to the result
 * screen with the finished test's id.
 */
package com.brameren.luedu.ui.tests.single.question

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.brameren.luedu.R
import com.brameren.luedu.databinding.FragmentTestSingleBinding
import com.brameren.luedu.ui.base.BaseFragment
import com.brameren.luedu.ui.fragment.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class TestSingleFragment : BaseFragment(R.layout.fragment_test_single) {

    private val binding by viewBinding(FragmentTestSingleBinding::bind)

    private val viewModel: TestSingleViewModel by viewModel()

    private val args: TestSingleFragmentArgs by navArgs()
    /**
     * Lazy, so the navigation arguments are read once, on first use, when the fragment already has
     * them.
     */
    private val testId by lazy { args.testId }
    /**
     * Lazy because requireContext throws before attach; these colors are first read in
     * createOptionButton, when the view exists.
     */
    private val green500 by lazy { ContextCompat.getColor(requireContext(), R.color.green_500) }
    private val red500 by lazy { ContextCompat.getColor(requireContext(), R.color.red_500) }
    private val questionOptionNormal by lazy {
        ContextCompat.getColor(
            requireContext(),
            R.color.blue_800
        )
    }
    /**
     * Format string filled with the current position and the total in renderQuestionProgress.
     */
    private val questionNumberString by lazy { getString(R.string.question_number) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner and enabled from the start, so while
        // the fragment is active the system back press opens the leave dialog instead of popping
        // the screen.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showCancelTestDialog()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupLiveData()

        // Called after the observers are registered, and again each time the view is recreated.
        viewModel.load(testId)
    }

    private fun setupToolbar() = with(binding) {
        actionBack.setOnClickListener {
            playUiEffect()
            showCancelTestDialog()
        }
    }

    private fun setupLiveData() {
        // Loading and Submitting both hide the content behind the loader. Errors bring the content
        // back and show a snackbar. Finished leaves the screen, and any other state is ignored.
        viewModel.testState.observe(viewLifecycleOwner) { render ->
            when (render) {
                is TestState.Loading,
                is TestState.Submitting -> showLoader()

                is TestState.Loaded -> {
                    updateTitle(render.title, render.category, render.timestamp)
                    hideLoader()
                }

                is TestState.ErrorLoading -> {
                    hideLoader()
                    showError(render.message)
                }

                is TestState.ErrorSubmitting -> {
                    hideLoader()
                    showError(render.message)
                }

                is TestState.Finished -> showResults(render.test.id)

                else -> {}
            }
        }
        // Each state redraws the progress line. Open shows clickable options, while Correct, Wrong
        // and Timeout show the revealed answers on disabled buttons.
        viewModel.questionState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is TestQuestionState.Open -> {
                    renderQuestionProgress(state.currentPosition, state.total)
                    renderOpenQuestion(state.text, state.options)
                }

                is TestQuestionState.Correct -> {
                    renderQuestionProgress(state.currentPosition, state.total)
                    renderCorrectAnswer(state.text, state.options, state.correctAnswer, state.answer)
                }

                is TestQuestionState.Wrong -> {
                    renderQuestionProgress(state.currentPosition, state.total)
                    renderWrongAnswer(state.text, state.options, state.correctAnswer, state.answer)
                }

                is TestQuestionState.Timeout -> {
                    renderQuestionProgress(state.currentPosition, state.total)
                    renderTimeout(state.text, state.options, state.correctAnswer)
                }

                else -> {}
            }
        }
        viewModel.timerState.observe(viewLifecycleOwner) { timerState ->
            when (timerState) {
                is TimerState.Tick -> renderTimer(timerState.timeLeft)
                else -> {}
            }
        }
    }

    private fun updateTitle(title: String, category: String, date: String) = with(binding) {
        tvActiveTestName.text = title
        tvSubjectName.text = category
        tvActiveTestTimestamp.text = date
    }

    private fun showLoader() = with(binding) {
        testContent.isVisible = false
        loadingIndicator.isVisible = true
    }

    private fun hideLoader() = with(binding) {
        testContent.isVisible = true
        loadingIndicator.isVisible = false
    }

    private fun renderQuestionProgress(current: Int, total: Int) = with(binding) {
        // For example, current 3 and total 10 fill the two slots of the question_number string.
        questionProgress.text = String.format(questionNumberString, current, total)
    }

    private fun renderOpenQuestion(text: String, options: List<String>) = with(binding) {
        questionText.text = text

        // Buttons are added fresh on every render, so the old ones must be removed or options from
        // earlier questions would pile up.
        optionsHolder.removeAllViews()
        options.forEach { option ->
            createOptionButton(option, isAnswer = false, isCorrectAnswer = false, isEnabled = true) {
                // Passes the untrimmed option string, the same value the view model sent.
                viewModel.submitAnswer(option)
            }
        }

        // Hides the status line left over from the previous answered question.
        questionStatus.isGone = true
    }

    private fun renderCorrectAnswer(text: String, options: List<String>, correctAnswer: String?, answer: String?) = with(binding) {
        playAnswerTrue()
        renderAnswers(text, options, correctAnswer, answer)

        questionStatus.setText(R.string.game_correct_answer)
        questionStatus.isVisible = true
        questionStatus.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_correct_answer, 0, 0)
    }

    private fun renderWrongAnswer(text: String, options: List<String>, correctAnswer: String?, answer: String?) = with(binding) {
        playAnswerFalse()
        renderAnswers(text, options, correctAnswer, answer)

        questionStatus.setText(R.string.game_wrong_answer)
        questionStatus.isVisible = true
        questionStatus.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_wrong_answer, 0, 0)
    }

    private fun renderTimeout(text: String, options: List<String>, correctAnswer: String?) = with(binding) {
        playTimeOut()
        renderAnswers(text, options, correctAnswer)

        questionStatus.setText(R.string.game_timeup)
        questionStatus.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_timer_24, 0, 0)
        questionStatus.isVisible = true
    }

    /**
     * With the defaults, a timeout passes no answer, so only the correct option is highlighted and
     * none is marked red.
     */
    private fun renderAnswers(text: String, options: List<String>, correctAnswer: String? = null, answer: String? = null) = with(binding) {
        questionText.text = text

        optionsHolder.removeAllViews()
        options.forEach { option ->
            val isAnswer = option == answer
            val isCorrect = option == correctAnswer
            // Disabled with an empty handler, so a revealed answer cannot be changed.
            createOptionButton(option, isAnswer, isCorrect, isEnabled = false) { }
        }
    }

    private fun createOptionButton(
        text: String,
        isAnswer: Boolean,
        isCorrectAnswer: Boolean,
        isEnabled: Boolean,
        onClick: (String) -> Unit,
    ) = with(binding) {
        // Inflated without a parent, so the size is set explicitly when the button is added below.
        val optionView = layoutInflater.inflate(R.layout.game_question_option, null, false) as MaterialButton
        // Only the displayed text is trimmed; onClick still receives the original text.
        optionView.text = text.trim()
        // The correct check comes first, so a chosen correct answer turns green rather than red.
        when {
            isCorrectAnswer -> {
                optionView.backgroundTintList = ColorStateList.valueOf(green500)
                optionView.setTextColor(Color.WHITE)
            }

            isAnswer && !isCorrectAnswer -> {
                optionView.backgroundTintList = ColorStateList.valueOf(red500)
                optionView.setTextColor(Color.WHITE)
            }

            else -> {
                optionView.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                optionView.setTextColor(questionOptionNormal)
            }
        }
        optionView.setOnClickListener { onClick(text) }
        // Disabled buttons do not deliver clicks, so the listener set above only fires for open
        // questions.
        optionView.isEnabled = isEnabled
        optionsHolder.addView(optionView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    private fun renderTimer(timeLeft: Long) = with(binding) {
        // formatElapsedTime takes seconds, so timeLeft is shown as seconds, e.g. 75 becomes 01:15.
        countdownLabel.text = DateUtils.formatElapsedTime(timeLeft)
    }

    private fun showResults(id: String) {
        // The Safe Args direction carries the finished test's id to the result screen.
        findNavController().navigate(TestSingleFragmentDirections.actionTestSingleFragmentToTestResultFragment(id))
    }

    private fun showCancelTestDialog() {
        // Not cancelable, so the user has to choose yes or no. Yes submits the test at once, and
        // the resulting Finished state leads to the results.
        AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setTitle(R.string.leave_active_test)
            .setMessage(R.string.leave_active_test_message)
            .setPositiveButton(R.string.yes) { _, _ ->
                playUiEffect()
                viewModel.submitNow()
            }
            .setNegativeButton(R.string.no) { dialog, _ ->
                playUiEffect()
                dialog.dismiss()
            }
            .show()
    }

    private fun showError(message: String?) {
        // Falls back to the generic error text when the state carries no message.
        Snackbar.make(binding.rootView, message ?: getString(R.string.common_error), Snackbar.LENGTH_LONG).show()
    }
}
