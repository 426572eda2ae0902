package com.brameren.luedu.ui.base.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Hands each value once to the observers that are active when it is set; an observer added or
 * made active later does not get it again.
 */
class LiveEffect<T> : MutableLiveData<T>() {

    /** Nested: an observer may set the next effect while this one is handed out. */
    private var dispatching = 0

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value -> if (dispatching > 0) observer.onChanged(value) }
    }

    override fun setValue(value: T?) {
        dispatching++
        try {
            super.setValue(value)
        } finally {
            dispatching--
        }
    }
}
