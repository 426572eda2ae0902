/*
 * Holds a subject's id, name, name_lat variant and optional searchText, mapped from those JSON
 * keys.
 */
package com.brameren.luedu.data.models.question

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubjectDTO(
    @Json(name = "_id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "name_lat") val nameLat: String,
    @Json(name = "searchText") val searchText: String?
)
