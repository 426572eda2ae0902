/*
 * Realm-persisted subject record stored under the Realm class name Subject, keyed by _id, with
 * categoryId indexed for category queries.
 */
package com.brameren.luedu.data.db.models

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass(name = "Subject")
open class SubjectDB(
    @PrimaryKey var _id: String = "",
    var name: String = "",
    var name_lat: String = "",
    @Index var categoryId: String = "",
    var searchText: String = ""
) : RealmObject()
