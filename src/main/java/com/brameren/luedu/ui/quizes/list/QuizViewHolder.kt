/*
 * Binds one quiz row in a RecyclerView: create inflates the row layout without attaching it and
 * passes in the open callback, while bind fills the texts, picks a background from the position
 * and routes row clicks to that callback.
 */
package com.brameren.luedu.ui.quizes.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brameren.luedu.R
import com.brameren.luedu.databinding.ItemQuizBinding
import com.brameren.luedu.ui.quizes.QuizUiModel

class QuizViewHolder(
    private val itemQuizBinding: ItemQuizBinding,
    private val onQuizOpen: (QuizUiModel) -> Unit
) :
    RecyclerView.ViewHolder(itemQuizBinding.root) {

    init {
        // Tapping a row plays no click sound.
        itemQuizBinding.root.isSoundEffectsEnabled = false
    }

    /**
     * The format string is read once per holder, on first use.
     */
    private val questionSize: String by lazy {
        itemView.resources.getString(R.string.question_size)
    }

    fun bind(quizUiModel: QuizUiModel, position: Int) {
        // Only OpenQuizUiModel is expected here; any other subtype makes this cast throw
        // ClassCastException.
        quizUiModel as QuizUiModel.OpenQuizUiModel
        with(itemQuizBinding) {
            tvQuizName.text = quizUiModel.name
            tvSubjectName.text = quizUiModel.subjectName
            // Backgrounds repeat every four positions, e.g. position 5 gives 5 % 4 = 1, which is
            // blue.
            ivQuizImage.setImageResource(generateBackground(position))
            tvQuizType.text = String.format(questionSize, quizUiModel.size)
            // The listener is replaced on each bind, so a recycled row opens the quiz it currently
            // shows.
            itemQuizBinding.root.setOnClickListener {
                onQuizOpen(quizUiModel)
            }
        }
    }

    /**
     * A negative position yields a negative remainder, which falls through to red.
     */
    private fun generateBackground(position: Int): Int {
        return when (position % 4) {
            1 -> R.drawable.gradient_blue
            2 -> R.drawable.gradient_yellow
            3 -> R.drawable.gradient_green
            else -> R.drawable.gradient_red
        }
    }

    companion object {
        fun create(parent: ViewGroup, onQuizOpen: (QuizUiModel) -> Unit) = QuizViewHolder(
            ItemQuizBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), onQuizOpen
        )
    }
}
