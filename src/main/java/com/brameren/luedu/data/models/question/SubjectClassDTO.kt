/*
 * Holds one subject class read from JSON, with keys such as "_id" and "className" renamed to
 * Kotlin properties. The last three properties may be absent or null.
 */
package com.brameren.luedu.data.models.question

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubjectClassDTO(
    @Json(name = "_id") val id: String,
    @Json(name = "className") val name: String,
    @Json(name = "className_lat") val nameLat: String,
    @Json(name = "classNumber") val classNumber: String,
    @Json(name = "subjectId") val subjectId: String?,
    @Json(name = "categoryId") val categoryId: String?,
    @Json(name = "searchText") val searchText: String?
)
