/*
 * Holds one question category's id, name and categoryName_lat name; no property has a default, so
 * all three are required.
 */
package com.brameren.luedu.data.models.question

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionCategoryDTO(
    @Json(name = "_id") val id: String,
    @Json(name = "categoryName") val categoryName: String,
    @Json(name = "categoryName_lat") val categoryNameLat: String
)
