/*
 * OkHttp interceptor that rebuilds each request and, when the cached session is an
 * AuthenticatedSession, adds its token as a sessionId header; other sessions and a null session
 * leave the request without it.
 */
package com.brameren.luedu.data.network.interceptor

import com.brameren.luedu.data.models.AuthenticatedSession
import com.brameren.luedu.data.repositories.session.SessionCache
import okhttp3.Interceptor
import okhttp3.Response

class AuthenticationHeaders(private val cache: SessionCache) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val newRequestBuilder = chain.request()
            .newBuilder()

        cache.session?.let {
            if (it is AuthenticatedSession) {
                // header() replaces any existing sessionId value rather than adding a second.
                newRequestBuilder.header("sessionId", it.token)
            }
        }

        newRequestBuilder.method(originalRequest.method, originalRequest.body)

        return chain.proceed(newRequestBuilder.build())
    }
}
