/*
 * Realm record keyed by _id that holds four integer version counters, all starting at zero.
 */
package com.brameren.luedu.data.db.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class DatabaseVersionDB(
        @PrimaryKey
        var _id: String = "",
        var questionVersion: Int = 0,
        var questionCategoryVersion: Int = 0,
        var subjectVersion: Int = 0,
        var subjectClassVersion: Int = 0
) : RealmObject()
