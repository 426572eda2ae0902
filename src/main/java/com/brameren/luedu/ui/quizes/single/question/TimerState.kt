/*
 * Closed set of timer states: not yet started, a tick with the time left and a warning flag, or
 * timeout.
 */
package com.brameren.luedu.ui.quizes.single.question

import com.brameren.luedu.ui.base.viewmodel.ViewModelState

sealed class TimerState: ViewModelState {
    object Uninitialized : TimerState()
    data class Tick(val timeLeft: Long, val showWarning: Boolean) : TimerState()
    object TimeOut : TimerState()
}
