/*
 * Gathers the data-layer Koin modules into one list, so they can be handed to Koin in a single
 * call.
 */
package com.brameren.luedu.data

import com.brameren.luedu.data.db.dbModule
import com.brameren.luedu.data.moshi.moshiModule
import com.brameren.luedu.data.network.networkModule
import com.brameren.luedu.data.preferences.preferencesModule
import com.brameren.luedu.data.repositories.repositoriesModule
import com.brameren.luedu.data.storage.storageModule

/**
 * Each entry is a module defined in its own package under data.
 */
val dataModules =
    listOf(
        moshiModule,
        preferencesModule,
        dbModule,
        storageModule,
        networkModule,
        repositoriesModule,
    )
