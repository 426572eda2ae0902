/*
 * Shared base for subject rows, which lets the adapter bind any row through bind while each
 * subclass casts the model itself.
 */
package com.brameren.luedu.ui.game.player.questions.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brameren.luedu.ui.game.player.questions.model.QuestionSubjectsUiModel

abstract class TopicItemViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
    abstract fun bind(item: QuestionSubjectsUiModel)
    abstract fun unbind()
}
