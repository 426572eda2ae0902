/*
 * Each state carries what the question screen needs at that step. timeToRespond is a string
 * resource id, not a count of seconds.
 */
package com.brameren.luedu.ui.game.question

import androidx.annotation.StringRes
import com.brameren.luedu.ui.base.viewmodel.ViewModelState

/**
 * Uninitialized until the question is requested, Loading while it is read, Open while the player
 * may answer, then one of Correct, Wrong or Timeout.
 */
sealed class GameQuestionState : ViewModelState {
    object Uninitialized : GameQuestionState()

    /**
     * Category and dice are known before the question, so they can be shown while it loads.
     */
    data class Loading(val category: String, val dice: Int) : GameQuestionState()

    data class Open(
        val text: String,
        val category: String,
        val dice: Int,
        val options: List<String>,
        val correctAnswer: String,
        @StringRes val timeToRespond: Int
    ) : GameQuestionState()

    /**
     * Correct and Wrong hold identical fields, so only the type tells the outcome apart. The
     * choices are called options in Open and answers here.
     */
    data class Correct(
        val text: String,
        val category: String,
        val dice: Int,
        val answers: List<String>,
        @StringRes val timeToRespond: Int,
        val correctAnswer: String,
        val userAnswer: String
    ) : GameQuestionState()

    data class Wrong(
        val text: String,
        val category: String,
        val dice: Int,
        val answers: List<String>,
        @StringRes val timeToRespond: Int,
        val correctAnswer: String,
        val userAnswer: String
    ) : GameQuestionState()

    /**
     * Timeout keeps no userAnswer, since no answer was given.
     */
    data class Timeout(
        val text: String,
        val category: String,
        val dice: Int,
        val answers: List<String>,
        @StringRes val timeToRespond: Int,
        val correctAnswer: String
    ) : GameQuestionState()
}
