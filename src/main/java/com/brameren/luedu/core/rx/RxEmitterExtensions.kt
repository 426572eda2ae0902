/*
 * Extension functions that pass values, errors or completion to RxJava emitters only while the
 * subscriber has not disposed. The variants that carry a value also drop nulls, because RxJava 3
 * emitters reject null values.
 */
package com.brameren.luedu.core.rx

import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.MaybeEmitter
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.SingleEmitter

/**
 * If the emitter is disposed or the value is null, nothing is signalled: no error is raised in
 * place of the value.
 */
fun <T : Any> ObservableEmitter<T>.safeOnNext(value: T?) {
    if (!isDisposed && value != null) onNext(value)
}

fun <T : Any> SingleEmitter<T>.safeOnSuccess(value: T?) {
    if (!isDisposed && value != null) onSuccess(value)
}

/**
 * Skipping onError after disposal keeps the error from reaching the global RxJavaPlugins handler
 * as undeliverable.
 */
fun SingleEmitter<*>.safeOnError(throwable: Throwable) {
    if (!isDisposed) onError(throwable)
}

fun CompletableEmitter.safeOnComplete() {
    if (!isDisposed) onComplete()
}

fun CompletableEmitter.safeOnError(throwable: Throwable) {
    if (!isDisposed) onError(throwable)
}

fun MaybeEmitter<*>.safeOnComplete() {
    if (!isDisposed) onComplete()
}

fun <T : Any> MaybeEmitter<T>.safeOnSuccess(value: T?) {
    if (!isDisposed && value != null) onSuccess(value)
}

fun MaybeEmitter<*>.safeOnError(throwable: Throwable) {
    if (!isDisposed) onError(throwable)
}
