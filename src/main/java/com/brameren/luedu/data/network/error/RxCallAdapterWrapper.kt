/*
 * Decorates another Retrofit CallAdapter so that the RxJava streams it produces fail with
 * NetworkErrorMapper's domain exceptions instead of raw network errors. The response type and the
 * adaptation itself are delegated to the wrapped adapter.
 */
package com.brameren.luedu.data.network.error

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

internal class RxCallAdapterWrapper<T>(
    private val wrapped: CallAdapter<T, Any>,
    private val mapper: NetworkErrorMapper,
) : CallAdapter<T, Any> {

    override fun responseType(): Type = wrapped.responseType()

    override fun adapt(call: Call<T>): Any {
        // Only Observable, Single and Completable are rewrapped. Any other adapted type, including
        // Flowable or Maybe, passes through with its errors unmapped.
        return when (val result = wrapped.adapt(call)) {
            is Observable<*> -> result.parseErrors()
            is Single<*> -> result.parseErrors()
            is Completable -> result.parseErrors()
            else -> result
        }
    }

    private fun <T : Any> Observable<T>.parseErrors(): Observable<T> {
        return this.onErrorResumeNext {
            Observable.error(mapper(it))
        }
    }

    private fun <T : Any> Single<T>.parseErrors(): Single<T> {
        return onErrorResumeNext {
            Single.error(mapper(it))
        }
    }

    private fun Completable.parseErrors(): Completable {
        return onErrorResumeNext {
            Completable.error(mapper(it))
        }
    }
}
