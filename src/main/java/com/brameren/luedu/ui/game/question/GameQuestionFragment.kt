/*
 * Shows one quiz question for the player passed in navigation args and reacts to a
 * GameQuestionViewModel through two LiveData streams, one for question state and one for the
 * countdown. The question stream drives the UI: Open builds enabled option buttons and starts the
 * timer, and Correct, Wrong and Timeout rebuild the same options as disabled, colour-coded buttons
 * and reveal the continue button. The timer stream only updates the countdown widgets. Option
 * clicks go back to the view model through submitAnswer, and the continue button navigates to the
 * game screen.
 */
package com.brameren.luedu.ui.game.question

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.brameren.luedu.R
import com.brameren.luedu.databinding.FragmentGameQuestionBinding
import com.brameren.luedu.domain.entity.game.Player
import com.brameren.luedu.domain.entity.game.PlayerColor
import com.brameren.luedu.ui.MainActivity
import com.brameren.luedu.ui.base.BaseFragment
import com.brameren.luedu.ui.fragment.viewBinding
import com.brameren.luedu.ui.game.extensions.toColorRes
import org.koin.androidx.viewmodel.ext.android.viewModel

class GameQuestionFragment : BaseFragment(R.layout.fragment_game_question) {

    private val binding by viewBinding(FragmentGameQuestionBinding::bind)
    private val viewModel by viewModel<GameQuestionViewModel>()
    private val args by navArgs<GameQuestionFragmentArgs>()

    private val gameQuestionGroupLabel by lazy { getString(R.string.game_question_group) }
    private val gameSelectedDiceLabel by lazy { getString(R.string.game_selected_dice) }

    /**
     * Indexed with dice - 1, so a roll of 1 reads element 0; a dice value outside 1..size throws.
     */
    private val dices by lazy { resources.getStringArray(R.array.dice_sides) }
    /**
     * These colours resolve through requireContext on first read, so they must first be read while
     * the fragment is attached.
     */
    private val green500 by lazy { ContextCompat.getColor(requireContext(), R.color.green_500) }
    private val red500 by lazy { ContextCompat.getColor(requireContext(), R.color.red_500) }
    private val questionOptionNormal by lazy { ContextCompat.getColor(requireContext(), R.color.blue_800) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        renderUser()

        binding.continueGameBtn.setOnClickListener {
            playUiEffect()
            continueGame()
        }

        // Every state branch re-renders the category and dice header, so the header stays right
        // whichever state arrives first. Loading shows only that header.
        viewModel.questionState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is GameQuestionState.Correct -> {
                    renderQuestionInfo(state.dice, state.category)
                    renderCorrectAnswer(state.text, state.answers, state.correctAnswer, state.userAnswer)
                }

                is GameQuestionState.Loading -> {
                    renderQuestionInfo(state.dice, state.category)
                }

                is GameQuestionState.Open -> {
                    renderQuestionInfo(state.dice, state.category)
                    renderOpenQuestion(state.text, state.options)
                    // The timer is started from the observer, after the options are built, with
                    // the same response time that playTimerSound receives in renderOpenQuestion.
                    viewModel.startTimer(args.player.timeToRespond)
                }

                is GameQuestionState.Wrong -> {
                    renderQuestionInfo(state.dice, state.category)
                    renderWrongAnswer(state.text, state.answers, state.correctAnswer, state.userAnswer)
                }

                is GameQuestionState.Timeout -> {
                    renderQuestionInfo(state.dice, state.category)
                    renderTimeout(state.text, state.answers, state.correctAnswer)
                }
                else -> {}
            }
        }

        // Tick shows and updates the countdown widgets. TimeOut hides them and reveals the
        // continue button.
        viewModel.timerState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is TimerState.Tick -> {
                    renderTimer(state.timeLeft, state.progress, state.max)
                }
                is TimerState.TimeOut -> renderTimeOut()
                else -> {}
            }
        }

        // Called last, after both observers are registered on viewLifecycleOwner.
        viewModel.loadQuestion(args.dice, args.player.subjectClassIds, args.player.timeToRespond)
    }

    override fun onDestroyView() {
        (activity as? MainActivity)?.stopTimer()
        super.onDestroyView()
    }

    private fun setupToolbar() {
        binding.actionBack.setOnClickListener {
            playUiEffect()
            findNavController().navigateUp()
        }
    }

    private fun renderUser() {
        // Uses view?, so no background is set if the root view is not available yet.
        when (args.player.color) {
            PlayerColor.BLUE -> view?.setBackgroundResource(R.drawable.gradient_blue)
            PlayerColor.RED -> view?.setBackgroundResource(R.drawable.gradient_red)
            PlayerColor.GREEN -> view?.setBackgroundResource(R.drawable.gradient_green)
            PlayerColor.YELLOW -> view?.setBackgroundResource(R.drawable.gradient_yellow)
        }

        // The icon tint comes from the player's colour resource through extractColor.
        binding.playerIcon.imageTintList = ColorStateList.valueOf(extractColor(args.player))
        binding.playerName.text = args.player.name
    }

    // GAME STATES

    private fun renderOpenQuestion(text: String, options: List<String>) {
        playTimerSound(args.player.timeToRespond)

        binding.questionText.text = text
        // Clearing the holder first keeps repeated renders from stacking a second set of buttons.
        binding.optionsHolder.removeAllViews()
        options.forEach { option ->
            createOptionButton(option, isAnswer = false, isCorrectAnswer = false, isEnabled = true) {
                // Submits the untrimmed option string, the same value the result states later
                // compare against.
                viewModel.submitAnswer(option)
            }
        }
        // Status, continue button and countdown start hidden. The countdown becomes visible with
        // the first Tick.
        binding.questionStatus.text = ""
        binding.questionStatus.visibility = View.GONE
        binding.continueGameBtn.visibility = View.GONE
        binding.countdownTimer.visibility = View.GONE
    }

    private fun renderCorrectAnswer(text: String, options: List<String>, correctAnswer: String, answer: String) {
        (activity as? MainActivity)?.stopTimer()
        playAnswerTrue()

        renderAnswers(text, options, correctAnswer, answer)

        binding.questionStatus.setText(R.string.game_correct_answer)
        binding.questionStatus.visibility = View.VISIBLE
        binding.questionStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_correct_answer, 0, 0, 0)
        binding.continueGameBtn.visibility = View.VISIBLE
        binding.countdownTimer.visibility = View.GONE
    }

    private fun renderWrongAnswer(text: String, options: List<String>, correctAnswer: String, answer: String) {
        (activity as? MainActivity)?.stopTimer()
        playAnswerFalse()

        renderAnswers(text, options, correctAnswer, answer)

        binding.questionStatus.setText(R.string.game_wrong_answer)
        binding.questionStatus.visibility = View.VISIBLE
        binding.questionStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_wrong_answer, 0, 0, 0)
        binding.continueGameBtn.visibility = View.VISIBLE
        binding.countdownTimer.visibility = View.GONE
    }

    private fun renderTimeout(text: String, options: List<String>, correctAnswer: String) {
        (activity as? MainActivity)?.stopTimer()
        playTimeOut()

        renderAnswers(text, options, correctAnswer)

        binding.questionStatus.setText(R.string.game_timeup)
        binding.questionStatus.visibility = View.VISIBLE
        binding.questionStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_timer_24, 0, 0, 0)
        binding.continueGameBtn.visibility = View.VISIBLE
        binding.countdownTimer.visibility = View.GONE
    }

    /**
     * For timeouts, answer stays null, so no option matches it and only the correct option is
     * highlighted.
     */
    private fun renderAnswers(text: String, options: List<String>, correctAnswer: String? = null, answer: String? = null) {
        binding.questionText.text = text
        binding.optionsHolder.removeAllViews()
        options.forEach { option ->
            createOptionButton(option, option == answer, option == correctAnswer, false) {}
        }
    }

    private fun createOptionButton(text: String, isAnswer: Boolean, isCorrectAnswer: Boolean, isEnabled: Boolean, onClick: (String) -> Unit) {
        // Inflated without a parent, so the layout params are supplied in addView instead.
        val option = layoutInflater.inflate(R.layout.game_question_option, null, false) as MaterialButton
        option.text = text.trim()

        // Order matters, because the correct answer is checked first. If the user picked the
        // correct option, it turns green. If the user picked a wrong one, it turns red and the
        // correct option turns green. Every other option stays white with blue text.
        when {
            isCorrectAnswer -> {
                option.backgroundTintList = ColorStateList.valueOf(green500)
                option.setTextColor(Color.WHITE)
            }
            // The !isCorrectAnswer check repeats the first branch's condition and only makes this
            // case explicit.
            isAnswer && !isCorrectAnswer -> {
                option.backgroundTintList = ColorStateList.valueOf(red500)
                option.setTextColor(Color.WHITE)
            }
            else -> {
                option.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                option.setTextColor(questionOptionNormal)
            }
        }

        // Only the label is trimmed. The callback receives the original text so it still equals
        // the options list entries.
        option.setOnClickListener { onClick(text) }
        option.isEnabled = isEnabled

        binding.optionsHolder.addView(option, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    // GAME DATA

    private fun renderQuestionInfo(dice: Int, category: String) {
        // Builds three lines: the group label, the bold category, then the dice label followed by
        // the bold dice side name.
        binding.questionInfo.text = buildSpannedString {
            append(gameQuestionGroupLabel)
            appendLine()
            bold { append(category) }
            appendLine()
            append(gameSelectedDiceLabel)
            append(" ")
            // A roll of 3, for example, shows dices[2].
            bold { append(dices[dice - 1]) }
        }
    }

    /**
     * Sets max before progress so the progress value is set against the new scale.
     */
    private fun renderTimer(timeLeft: Long, progress: Int, max: Int) {
        binding.countdownLabel.text = timeLeft.toString()
        binding.countdownProgress.max = max
        binding.countdownProgress.progress = progress
        binding.countdownTimer.visibility = View.VISIBLE
    }

    /**
     * Sets the time-up text but keeps the status hidden. The continue button becomes visible and
     * the countdown is hidden.
     */
    private fun renderTimeOut() {
        binding.questionStatus.setText(R.string.game_timeup)
        binding.questionStatus.visibility = View.GONE
        binding.continueGameBtn.visibility = View.VISIBLE
        binding.countdownTimer.visibility = View.GONE
    }

    // MISC

    private fun extractColor(player: Player): Int {
        // Maps the player colour to a colour resource through toColorRes, then resolves it to an
        // ARGB int.
        return ContextCompat.getColor(requireContext(), player.color.toColorRes())
    }

    private fun continueGame() {
        // Uses the generated navigation direction from this fragment to the game fragment.
        findNavController().navigate(GameQuestionFragmentDirections.actionGameQuestionFragmentToGameFragment())
    }

}
