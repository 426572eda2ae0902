package com.brameren.luedu.ui.base.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Hands each value once to the observers that are active when it is set; an observer added or
 * made active later does not get it again.
 */
class LiveEffect<T> : MutableLiveData<T>() {

    private var dispatching = false

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value -> if (dispatching) observer.onChanged(value) }
    }

    override fun setValue(value: T?) {
        dispatching = true
        try {
            super.setValue(value)
        } finally {
            dispatching = false
        }
    }
}
