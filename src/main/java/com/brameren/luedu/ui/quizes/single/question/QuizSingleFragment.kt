/*
 * Runs one timed quiz screen: it reads the quiz from its navigation argument, asks the view model
 * to load it, and redraws itself from three observed streams for quiz progress, the current
 * question and the countdown. Each question state clears the options area and inflates one button
 * per option. Only open questions get enabled buttons, and these send the chosen option text back
 * to the view model. Answered or timed-out questions are redrawn with disabled buttons coloured by
 * outcome. Leaving goes through a confirmation dialog, while a finished quiz navigates to the
 * results screen with its points.
 */
package com.brameren.luedu.ui.quizes.single.question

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
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.brameren.luedu.R
import com.brameren.luedu.databinding.FragmentQuizSingleBinding
import com.brameren.luedu.ui.base.BaseFragment
import com.brameren.luedu.ui.fragment.viewBinding
import com.brameren.luedu.ui.quizes.QuizUiModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class QuizSingleFragment :
    BaseFragment(R.layout.fragment_quiz_single) {

    private val binding by viewBinding(FragmentQuizSingleBinding::bind)
    private val viewModel by viewModel<QuizSingleViewModel>()

    private val args: QuizSingleFragmentArgs by navArgs()
    /**
     * Read once from the navigation arguments and reused for loading and for the results
     * navigation.
     */
    private val quizUiModel: QuizUiModel by lazy { args.quiz }

    /**
     * Lazy because requireContext only works once the fragment is attached; each colour is
     * resolved on first use and then cached.
     */
    private val green500 by lazy { ContextCompat.getColor(requireContext(), R.color.green_500) }
    private val red500 by lazy { ContextCompat.getColor(requireContext(), R.color.red_500) }
    private val questionOptionNormal by lazy {
        ContextCompat.getColor(requireContext(), R.color.blue_800)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Enabled from the start and registered with this fragment as lifecycle owner, so system
        // back opens the leave dialog instead of popping the screen directly.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showCancelQuizDialog()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // Observing with viewLifecycleOwner ties these observers to the current view, so a
        // recreated view does not collect duplicate observers writing into a destroyed binding.
        viewModel.quizState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is QuizState.Loading -> {
                    updateTitle(state.title, state.category)
                    showLoader()
                }
                is QuizState.Loaded -> hideLoader()
                is QuizState.Finished -> showResults(state.points)
                else -> {}
            }
        }
        viewModel.questionState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is QuizQuestionState.Open -> renderOpenQuestion(state.text, state.options)
                is QuizQuestionState.Correct -> {
                    renderCorrectAnswer(state.text, state.options, state.correctAnswer, state.answer)
                }
                is QuizQuestionState.Wrong -> {
                    renderWrongAnswer(
                        state.text,
                        state.options,
                        state.correctAnswer,
                        state.answer
                    )
                }
                is QuizQuestionState.Timeout -> {
                    renderTimeout(state.text, state.options, state.correctAnswer)
                }
                else -> {}
            }
        }
        viewModel.timerState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is TimerState.Tick -> renderTimer(state.timeLeft)
                is TimerState.TimeOut -> {
                }
                else -> {}
            }
        }
        // Runs on every view creation, passing the quiz id, name and subject name from the
        // navigation argument.
        viewModel.load(quizUiModel.id, quizUiModel.name, quizUiModel.subjectName)
    }

    private fun setupToolbar() {
        binding.actionBack.setOnClickListener {
            playUiEffect()
            showCancelQuizDialog()
        }
    }

    private fun updateTitle(title: String, category: String) {
        binding.toolbarTitle.text = title
    }

    private fun renderOpenQuestion(text: String, options: List<String>) {
        binding.questionText.text = text
        // Every question state redraws the full option list; without clearing, buttons from the
        // previous state would pile up under the new ones.
        binding.optionsHolder.removeAllViews()
        options.forEach { option ->
            createOptionButton(
                text = option,
                isAnswer = false,
                isCorrectAnswer = false,
                isEnabled = true
            ) {
                // Each button submits its own option string, so the view model compares answers by
                // text.
                viewModel.submitAnswer(option)
            }
        }
        binding.questionStatus.visibility = View.GONE
    }

    private fun renderCorrectAnswer(
        text: String,
        options: List<String>,
        correctAnswer: String,
        answer: String?
    ) {
        playAnswerTrue()
        renderAnswers(text, options, correctAnswer, answer)
        binding.questionStatus.apply {
            setText(R.string.game_correct_answer)
            visibility = View.VISIBLE
            setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_correct_answer, 0, 0)
        }
    }

    private fun renderWrongAnswer(
        text: String,
        options: List<String>,
        correctAnswer: String,
        answer: String?
    ) {
        playAnswerFalse()
        renderAnswers(text, options, correctAnswer, answer)
        binding.questionStatus.apply {
            setText(R.string.game_wrong_answer)
            visibility = View.VISIBLE
            setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_wrong_answer, 0, 0)
        }
    }

    private fun renderTimeout(text: String, options: List<String>, correctAnswer: String?) {
        playTimeOut()
        // No answer is passed, so the answer defaults to null: no option turns red and only the
        // correct one is highlighted.
        renderAnswers(text, options, correctAnswer = correctAnswer)
        binding.questionStatus.apply {
            setText(R.string.game_timeup)
            visibility = View.VISIBLE
            setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_timer_24, 0, 0)
        }
        binding.questionStatus.visibility = View.VISIBLE
    }

    private fun renderAnswers(
        text: String,
        options: List<String>,
        correctAnswer: String? = null,
        answer: String? = null
    ) {
        binding.questionText.text = text.trim()
        binding.optionsHolder.removeAllViews()
        // Matching is by string equality. With options [A, B, C], answer B and correct C, B turns
        // red, C green and A stays white. Duplicate option texts all get the same colour.
        options.forEach { option ->
            createOptionButton(
                text = option,
                isAnswer = option == answer,
                isCorrectAnswer = option == correctAnswer,
                isEnabled = false
            ) {
            }
        }
    }

    private fun createOptionButton(
        text: String,
        isAnswer: Boolean,
        isCorrectAnswer: Boolean,
        isEnabled: Boolean,
        onClick: (String) -> Unit
    ) {
        // Inflated without a parent, so the root layout params from the XML are dropped; addView
        // below supplies full-width, wrap-content params instead.
        val buttonView = layoutInflater.inflate(R.layout.game_question_option, null, false)
        (buttonView as MaterialButton).apply {
            this.text = text
            // The correct case is checked first, so a chosen answer that is also correct shows
            // green, not red.
            when {
                isCorrectAnswer -> {
                    backgroundTintList = ColorStateList.valueOf(green500)
                    setTextColor(Color.WHITE)
                }
                isAnswer && !isCorrectAnswer -> {
                    backgroundTintList = ColorStateList.valueOf(red500)
                    setTextColor(Color.WHITE)
                }
                else -> {
                    backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                    setTextColor(questionOptionNormal)
                }
            }
            setOnClickListener {
                onClick(text)
            }
            // Buttons for answered or timed-out questions are disabled, so their empty click
            // handlers never run.
            this.isEnabled = isEnabled
        }
        binding.optionsHolder.addView(buttonView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    private fun renderTimer(timeLeft: Long) {
        // formatElapsedTime treats the value as seconds. For example, 75 becomes "01:15".
        binding.countdownLabel.text = DateUtils.formatElapsedTime(timeLeft)
    }

    private fun showResults(points: Int) {
        // Hands the same quiz model and the earned points to the results destination.
        findNavController().navigate(
            QuizSingleFragmentDirections
                .actionQuizSingleFragmentToQuizResultsFragment(quizUiModel, points)
        )
    }

    private fun showCancelQuizDialog() {
        // Not cancelable, so tapping outside or pressing back cannot dismiss the dialog; the user
        // has to choose yes or no.
        AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setTitle(R.string.leave_quiz_title)
            .setMessage(R.string.leave_quiz_message)
            .setPositiveButton(R.string.yes) { dialog, _ ->
                playUiEffect()
                dialog.dismiss()
                // popBackStack leaves the quiz directly. The back-press callback only intercepts
                // system back, so this call is not routed through the dialog again.
                findNavController().popBackStack()
            }
            .setNegativeButton(R.string.no) { dialog, _ ->
                playUiEffect()
                dialog.dismiss()
            }
            .show()
    }

    private fun hideLoader() {
    }

    private fun showLoader() {
    }
}
