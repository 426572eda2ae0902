/*
 * Renders one answered question as a preview row: its number and total, its text, an outcome line,
 * and a non-interactive radio group rebuilt from the question's options. Outcome, text colours and
 * tints all come from prefix or exact comparisons between answeredId and option keys. Resources
 * are read lazily from the row's context once per holder and reused on every rebind.
 */
package com.brameren.luedu.ui.tests.single.result.adapter

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.brameren.luedu.R
import com.brameren.luedu.databinding.DialogAnswerPreviewItemBinding
import com.brameren.luedu.ui.tests.single.model.AnswerUiModel

class AnswerPreviewViewHolder(val binding: DialogAnswerPreviewItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The dimension is already in pixels, which is why setTextSize below uses COMPLEX_UNIT_PX.
     */
    private val radioTextSize by lazy { binding.root.context.resources.getDimension(R.dimen.radio_answer_text_size) }
    private val questionNumberText by lazy { binding.root.context.getString(R.string.question_number) }
    private val green500 by lazy { ContextCompat.getColor(binding.root.context, R.color.green_500) }
    private val red500 by lazy { ContextCompat.getColor(binding.root.context, R.color.red_500) }
    private val textColorPrimary by lazy { ContextCompat.getColor(binding.root.context, R.color.black) }
    private val correctText by lazy { binding.root.context.getString(R.string.correct) }
    private val wrongText by lazy { binding.root.context.getString(R.string.wrong) }
    private val noAnswerText by lazy { binding.root.context.getString(R.string.unanswered_title) }

    fun bind(item: AnswerUiModel) {
        binding.apply {
            // The format string receives the question index, then the total.
            tvQuestionNumber.text = String.format(questionNumberText, item.index, item.totalSize)
            tvQuestionText.text = item.questionUiModel.text

            // An answeredId starting with "correct" gets the green checkmark and one starting with
            // "wrong" gets the red cancel icon. Any other id, including an empty one, hides the
            // icon and shows the unanswered text.
            if (item.answeredId.startsWith("correct")) {
                ivAnswerOutcome.visibility = View.VISIBLE
                ivAnswerOutcome.setImageResource(R.drawable.ic_checkmark)
                ivAnswerOutcome.setColorFilter(green500)
                tvAnswerOutcome.setText(correctText)
            } else if (item.answeredId.startsWith("wrong")) {
                ivAnswerOutcome.visibility = View.VISIBLE
                ivAnswerOutcome.setImageResource(R.drawable.ic_cancel)
                ivAnswerOutcome.setColorFilter(red500)
                tvAnswerOutcome.setText(wrongText)
            } else {
                ivAnswerOutcome.visibility = View.GONE
                tvAnswerOutcome.setText(noAnswerText)
            }

            // Holders are recycled, so radio buttons from the previous bind are cleared before
            // this question's options are added.
            rgAnswerGroup.removeAllViews()

            item.questionUiModel.options.forEach { option ->
                val radioButton = RadioButton(binding.root.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // The buttons only show state, so taps cannot toggle them.
                    isClickable = false
                    text = option.text
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, radioTextSize)

                    // A correct option is always green. A non-correct option whose key is a prefix
                    // of answeredId is red. All other options use the primary colour.
                    when {
                        option.isCorrectAnswer -> setTextColor(green500)
                        item.answeredId.startsWith(option.key) && !option.isCorrectAnswer -> {
                            setTextColor(red500)
                        }
                        else -> setTextColor(textColorPrimary)
                    }

                    // Checking needs an exact match with answeredId, while the red text above only
                    // needs answeredId to start with the key.
                    isChecked = item.answeredId == option.key

                    // The tint follows the option key's own prefix. "correct" keys are green, and
                    // a "wrong" key is red only when it is exactly the chosen answer.
                    buttonTintList = ColorStateList.valueOf(
                        when {
                            option.key.startsWith("correct") -> green500
                            option.key.startsWith("wrong") && item.answeredId == option.key -> red500
                            else -> textColorPrimary
                        }
                    )
                }

                rgAnswerGroup.addView(radioButton)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): AnswerPreviewViewHolder {
            val binding = DialogAnswerPreviewItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return AnswerPreviewViewHolder(binding)
        }
    }
}
