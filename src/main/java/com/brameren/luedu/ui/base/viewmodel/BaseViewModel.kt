/*
 * Holds a view model's Rx subscriptions until onCleared and exposes one-off effects to the view as
 * read-only LiveData.
 */
package com.brameren.luedu.ui.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

open class BaseViewModel : ViewModel() {

    private val disposables = CompositeDisposable()
    /**
     * Subclasses emit into this subject, and a PublishSubject drops anything sent before a
     * subscriber exists.
     */
    protected val viewEvents = PublishSubject.create<ViewEvent>()

    private val _mutableViewEffects = LiveEffect<ViewModelEffect>()

    val viewEffects: LiveData<ViewModelEffect> = _mutableViewEffects

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Every subscription registered here is disposed in onCleared, and clear leaves the container
     * reusable.
     */
    protected fun subscribe(vararg disposable: Disposable) {
        disposables.addAll(*disposable)
    }

    protected fun create(effect: ViewModelEffect) {
        _mutableViewEffects.value = effect
    }

}
