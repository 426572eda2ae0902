/*
 * Builds the configuration for the app's local Realm database file.
 */
package com.brameren.luedu.data.db

import io.realm.RealmConfiguration

private const val REALM_NAME = "Luedu"

fun createRealmConfiguration(): RealmConfiguration =
    RealmConfiguration.Builder()
        .name(REALM_NAME)
        .schemaVersion(1L)
        .deleteRealmIfMigrationNeeded()
        .build()
