/*
 * States of a database update, from untouched through four-step download with percent progress to
 * import; each error state carries a possibly null cause.
 */
package com.brameren.luedu.ui.update

import com.brameren.luedu.ui.base.viewmodel.ViewModelState

sealed class UpdateState : ViewModelState {

    object Uninitialized : UpdateState()

    object DownloadStarted : UpdateState()

    data class DownloadInProgress(val progress: Int) : UpdateState()

    data class DownloadError(val throwable: Throwable?) : UpdateState()

    object ImportInProgress : UpdateState()

    object ImportComplete : UpdateState()

    data class ImportError(val throwable: Throwable?) : UpdateState()
}
