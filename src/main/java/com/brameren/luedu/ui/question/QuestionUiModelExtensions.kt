/*
 * Turns domain questions into display models: three flagged options in random order, and
 * difficulty as points.
 */
package com.brameren.luedu.ui.question

import com.brameren.luedu.domain.entity.questions.Question
import com.brameren.luedu.domain.entity.questions.QuestionDifficulty

fun Question.toUiModel(): QuestionUiModel {
    // Without shuffling, the correct answer would always come first; the order varies per call.
    val options = listOf(
        QuestionOptionUiModel(correctAnswer, true),
        QuestionOptionUiModel(wrongAnswer1, false),
        QuestionOptionUiModel(wrongAnswer2, false)
    ).shuffled()

    return QuestionUiModel(
        id = id,
        text = text,
        options = options,
        answerId = "",
        answerTime = 0L,
        difficulty = difficulty.toPoints(),
    )
}

/**
 * The when over the enum is exhaustive, so adding a difficulty needs a point value here.
 */
fun QuestionDifficulty.toPoints(): Int {
    return when (this) {
        QuestionDifficulty.EASY -> 5
        QuestionDifficulty.MEDIUM -> 7
        QuestionDifficulty.HARD -> 10
    }
}
