/*
 * Realm record pairing a unique _id with categoryName and categoryName_lat, both defaulting to
 * empty strings.
 */
package com.brameren.luedu.data.db.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class QuestionCategoryDB(
        @PrimaryKey
        var _id: String = "",
        var categoryName: String = "",
        var categoryName_lat: String = ""
) : RealmObject()
