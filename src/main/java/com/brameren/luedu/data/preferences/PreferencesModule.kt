/*
 * Koin module that registers the raw preferences and both providers, each as a single shared
 * instance.
 */
package com.brameren.luedu.data.preferences

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val preferencesModule = module {
    single { provideSharedPreferences(androidContext()) }
    single<AppPreferences> { AppPreferencesProvider(androidContext()) }
    // get() resolves the Moshi instance from the Koin graph.
    single<GamePreferences> { GamePreferencesProvider(androidContext(), get()) }
}
