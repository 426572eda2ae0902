/*
 * Models the answer countdown: not started, a tick with time left and progress toward max, or
 * timed out.
 */
package com.brameren.luedu.ui.game.question

import com.brameren.luedu.ui.base.viewmodel.ViewModelState

sealed class TimerState : ViewModelState {
    object Uninitialized : TimerState()
    data class Tick(
        val timeLeft: Long,
        val progress: Int,
        val max: Int,
        val showWarning: Boolean
    ) : TimerState()

    object TimeOut : TimerState()
}
