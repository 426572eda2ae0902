/*
 * Runs a password reset request and publishes its progress as LostPasswordState through LiveData.
 */
package com.brameren.luedu.ui.auth.lostpass

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brameren.luedu.core.rx.AppSchedulers
import com.brameren.luedu.domain.usecase.auth.ForgotPassword
import com.brameren.luedu.ui.base.viewmodel.BaseViewModel
import com.brameren.luedu.ui.extensions.errorMessage
import io.reactivex.rxjava3.core.Single

class LostPasswordViewModel(
    private val forgotPassword: ForgotPassword,
    private val schedulers: AppSchedulers,
) : BaseViewModel() {

    private val _state = MutableLiveData<LostPasswordState>()
    val state: LiveData<LostPasswordState> = _state

    /**
     * Sets Sending at once on the calling thread. It then runs forgotPassword on the io scheduler
     * and maps its Result to Sent or Error. It observes on the ui scheduler before assigning that
     * state, because LiveData.value may only be set from the main thread.
     */
    fun sendRequest(email: String) {
        Single.just(email)
            .doOnSuccess { _state.value = LostPasswordState.Sending(email = it) }
            .flatMap {
                forgotPassword(it)
                    .subscribeOn(schedulers.io)
                    .map { res ->
                        if (res.isSuccess) {
                            LostPasswordState.Sent
                        } else {
                            LostPasswordState.Error(res.errorMessage())
                        }
                    }
                    .observeOn(schedulers.ui)
                    .doOnSuccess { resState ->
                        _state.value = resState
                    }
            }
            .subscribe(
                {},
                {}
            )
            .also { subscribe(it) }
    }

}
