/*
 * Realm record for a class: its names, a classNumber kept as text, and searchText.
 */
package com.brameren.luedu.data.db.models

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

/**
 * Open with defaults so Realm can subclass it; both indexed ids may be null.
 */
open class SubjectClassDB(
        @PrimaryKey
        var _id: String = "",
        var className: String = "",
        var className_lat: String = "",
        var classNumber: String = "",
        @Index
        var subjectId: String? = null,
        @Index
        var categoryId: String? = null,
        var searchText: String = ""
) : RealmObject()
