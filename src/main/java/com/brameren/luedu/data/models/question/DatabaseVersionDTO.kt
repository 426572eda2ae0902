/*
 * Holds the version record decoded from JSON, with separate counters for questions, categories,
 * subjects and subject classes; every property has a default, so keys missing from the JSON still
 * produce an instance.
 */
package com.brameren.luedu.data.models.question

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DatabaseVersionDTO(
    @Json(name = "_id") val id: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "questionVersion") val questionVersion: Int = 0,
    @Json(name = "questionCategoryVersion") val categoryVersion: Int = 0,
    @Json(name = "subjectVersion") val subjectVersion: Int = 0,
    @Json(name = "subjectClassVersion") val subjectClassVersion: Int = 0,
    @Json(name = "created") val created: String = "",
    @Json(name = "updated") val updated: String = "",
    @Json(name = "__v") val v: Int = 0
)
