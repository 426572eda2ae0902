/*
 * Registers one shared Koin AppAssets backed by the application context's assets.
 */
package com.brameren.luedu.data.storage

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val storageModule = module {
    single<AppAssets> { AppAssetsProvider(androidContext() ) }
}
