/*
 * Shows one question as a numbered cell. Its background marks the question correct, wrong or
 * unanswered, and a tap on the number reports the holder's adapter position to the callback.
 */
package com.brameren.luedu.ui.tests.single.result.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brameren.luedu.R
import com.brameren.luedu.databinding.ItemQuestionResultBinding
import com.brameren.luedu.ui.tests.single.model.AnswerUiModel
import com.brameren.luedu.ui.tests.single.model.QuestionAnswer

class AnswerViewHolder(
    private val binding: ItemQuestionResultBinding,
    private val onAnswerClicked: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(answerUiModel: AnswerUiModel) {
        binding.apply {
            tvQuestionNumber.text = answerUiModel.index.toString()

            // The when covers every QuestionAnswer value, so each bind replaces the background a
            // recycled cell had before.
            val background = when (answerUiModel.questionAnswer) {
                QuestionAnswer.CORRECT -> R.drawable.test_answer_correct
                QuestionAnswer.WRONG -> R.drawable.test_answer_wrong
                QuestionAnswer.UNANSWERED -> R.drawable.test_answer_unanswered
            }
            tvQuestionNumber.setBackgroundResource(background)

            // bindingAdapterPosition is read at tap time, so the callback gets the current
            // position even after list changes. It may be RecyclerView.NO_POSITION if the item was
            // just removed.
            tvQuestionNumber.setOnClickListener {
                onAnswerClicked(bindingAdapterPosition)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup, onAnswerClicked: (Int) -> Unit): AnswerViewHolder {
            val binding = ItemQuestionResultBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return AnswerViewHolder(binding, onAnswerClicked)
        }
    }
}
