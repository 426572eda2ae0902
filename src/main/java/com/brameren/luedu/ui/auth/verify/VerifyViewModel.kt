/*
 * Runs the resend-activation use case and publishes its progress as VerifyState LiveData and
 * one-off VerifyEffect events. resendVerification first sets Sending and then calls the use case
 * on the io scheduler. It maps the returned result on the ui scheduler: success gives Sent with a
 * confirmation effect, and failure gives Error with a message effect.
 */
package com.brameren.luedu.ui.auth.verify

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.brameren.luedu.core.rx.AppSchedulers
import com.brameren.luedu.domain.usecase.auth.ResendActivation
import com.brameren.luedu.ui.base.viewmodel.BaseViewModel
import com.brameren.luedu.ui.extensions.errorMessage

import io.reactivex.rxjava3.core.Single

class VerifyViewModel(
    private val resendActivation: ResendActivation,
    private val schedulers: AppSchedulers
) : BaseViewModel() {

    private val _state = MutableLiveData<VerifyState>()
    val state: LiveData<VerifyState> = _state

    fun resendVerification(email: String) {
        // Sending is set in doOnSuccess on the subscribing thread, before the io switch. That
        // thread must be the main thread because value, not postValue, is used.
        val disposable = Single.just(email)
            .doOnSuccess { _state.value = VerifyState.Sending(it) }
            .flatMap { resendActivation(email).subscribeOn(schedulers.io) }
            .observeOn(schedulers.ui)
            .subscribe(
                { result ->
                    result.fold(
                        onSuccess = {
                            _state.value = VerifyState.Sent(email)
                            create(VerifyEffect.ShowMessageSent)
                        },
                        onFailure = { error ->
                            _state.value = VerifyState.Error(error)
                            create(VerifyEffect.ShowError(error?.errorMessage()))
                        }
                    )
                },
                { /* Unhandled. */ }
            )
        // Registers the subscription with BaseViewModel instead of keeping it here.
        subscribe(disposable)
    }
}
