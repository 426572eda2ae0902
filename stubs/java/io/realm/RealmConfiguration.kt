// Stand-in for Realm's configuration (see Realm.kt beside this file): names one in-memory store
// inside the directory that Realm.init was given.
package io.realm

import java.io.File

class RealmConfiguration private constructor(val path: String) {

    class Builder {
        private var name = "default.realm"

        fun name(name: String) = apply { this.name = name }

        fun schemaVersion(version: Long) = this

        fun deleteRealmIfMigrationNeeded() = this

        fun build() = RealmConfiguration(File(Realm.directory(), name).absolutePath)
    }
}
