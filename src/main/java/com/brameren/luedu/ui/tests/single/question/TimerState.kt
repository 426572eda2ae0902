/*
 * Sealed countdown timer states: not started, a tick with the time left and a warning flag, or
 * timed out.
 */
package com.brameren.luedu.ui.tests.single.question

import com.brameren.luedu.ui.base.viewmodel.ViewModelState

sealed class TimerState: ViewModelState {

    object Uninitialized : TimerState()

    data class Tick(val timeLeft: Long, val showWarning: Boolean) : TimerState()

    object TimeOut : TimerState()
}
