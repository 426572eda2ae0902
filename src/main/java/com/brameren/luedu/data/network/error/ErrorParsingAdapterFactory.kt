package com.brameren.luedu.data.network.error

import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

/**
 * A factory that wraps the call adapters created by [rxJavaFactory] into a
 * [RxCallAdapterWrapper], which uses [mapper] to map network errors.
 *
 * @property rxJavaFactory instance of [RxJava3CallAdapterFactory] to use
 * into the wrapper.
 * @property mapper the error mapper to use into the wrapper.
 */
class ErrorParsingAdapterFactory (
    private val mapper: NetworkErrorMapper,
    private val rxJavaFactory: RxJava3CallAdapterFactory = RxJava3CallAdapterFactory.createSynchronous()
) : CallAdapter.Factory()
{
    @Suppress("UNCHECKED_CAST")
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<Any, Any> {
        // Throwing rather than returning null means every service method needs a return type the
        // RxJava factory accepts; no later factory is tried.
        val delegate: CallAdapter<Any, Any> = rxJavaFactory.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>?
                ?: throw IllegalStateException("Could not wrap retrofit call")

        return RxCallAdapterWrapper(delegate, mapper)
    }

    companion object {
        /**
         * Uses the synchronous RxJava factory, so calls run on whatever thread subscribes.
         */
        fun create(mapper: NetworkErrorMapper): ErrorParsingAdapterFactory {
            return ErrorParsingAdapterFactory(mapper)
        }
    }
}
