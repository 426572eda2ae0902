package com.brameren.luedu.ui.quizes.single.score

import androidx.recyclerview.widget.RecyclerView
import com.brameren.luedu.databinding.QuizBoardDividerBinding

/**
 * The row between the top scores and the user's own ranking; it shows no data.
 */
class QuizBoardDividerHolder(
    val binding: QuizBoardDividerBinding
) : RecyclerView.ViewHolder(binding.root)
