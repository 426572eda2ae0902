/*
 * Binds one player score row by writing the position, the name and the points into their own
 * labels. When the row is flagged for highlight, all three texts are wrapped in a bold span so the
 * row stands out from the others.
 */
package com.brameren.luedu.ui.quizes.single.score

import android.graphics.Typeface
import android.text.SpannedString
import android.text.style.StyleSpan

import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.recyclerview.widget.RecyclerView

import com.brameren.luedu.databinding.QuizPlayerScoreItemBinding

class QuizBoardItemViewHolder(
    val binding: QuizPlayerScoreItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ScoreBoardUiModel.PlayerScoreUiModel) {
        with(binding) {
            positionLabel.text = item.position.toString().highlightIfNeeded(item.highlight)
            nameLabel.text = item.name.highlightIfNeeded(item.highlight)
            scoreLabel.text = item.points.toString().highlightIfNeeded(item.highlight)
        }
    }

    /**
     * Builds a SpannedString from the receiver string: with highlight true the whole text sits
     * inside a single bold StyleSpan, and otherwise it is appended plain with no span.
     */
    private fun String.highlightIfNeeded(highlight: Boolean): SpannedString =
        buildSpannedString {
            if (highlight) {
                val boldSpan = StyleSpan(Typeface.BOLD)
                inSpans(boldSpan) { append(this@highlightIfNeeded) }
            } else {
                append(this@highlightIfNeeded)
            }
        }
}
