/*
 * Registers the app's HTTP stack with Koin. It provides error-code lookup and an error mapper
 * built on the shared Moshi, and an OkHttp client that sends every request through
 * AuthenticationHeaders. A single Retrofit joins that client, the Moshi converter and an
 * error-parsing call adapter. Every API interface is created from this one Retrofit, so they all
 * share its base URL, headers and converters.
 */
package com.brameren.luedu.data.network

import com.brameren.luedu.BuildConfig
import com.brameren.luedu.data.network.api.AuthApi
import com.brameren.luedu.data.network.api.DownloadApi
import com.brameren.luedu.data.network.api.ProfileApi
import com.brameren.luedu.data.network.api.QuestionsApi
import com.brameren.luedu.data.network.api.QuizApi
import com.brameren.luedu.data.network.api.TestsApi
import com.brameren.luedu.data.network.error.ErrorParsingAdapterFactory
import com.brameren.luedu.data.network.error.NetworkErrorCodes
import com.brameren.luedu.data.network.error.NetworkErrorMapper
import com.brameren.luedu.data.network.interceptor.AuthenticationHeaders
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The system property luedu.api.url, when set, points the app at another server than
 * BuildConfig.API_URL (e.g. a local one).
 */
fun apiUrl(): String = System.getProperty("luedu.api.url") ?: BuildConfig.API_URL

/**
 * Koin creates each single the first time it is requested and then reuses it. As a result,
 * apiUrl() is read only once, when Retrofit is first needed, and later changes to the system
 * property have no effect.
 */
val networkModule = module {
    single { NetworkErrorCodes(androidContext()) }
    single { NetworkErrorMapper(networkErrorCodes = get(), moshi = get()) }
    single {
        OkHttpClient.Builder()
            .addInterceptor(AuthenticationHeaders(cache = get()))
            .build()
    }
    single {
        Retrofit.Builder()
            .baseUrl(apiUrl().trimEnd('/') + "/")
            .client(get())
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .addCallAdapterFactory(ErrorParsingAdapterFactory.create(get()))
            .build()
    }
    single { get<Retrofit>().create(AuthApi::class.java) }
    single { get<Retrofit>().create(ProfileApi::class.java) }
    single { get<Retrofit>().create(QuestionsApi::class.java) }
    single { get<Retrofit>().create(DownloadApi::class.java) }
    single { get<Retrofit>().create(QuizApi::class.java) }
    single { get<Retrofit>().create(TestsApi::class.java) }
}
