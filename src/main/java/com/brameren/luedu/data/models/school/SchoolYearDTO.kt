/*
 * Holds one school year read from JSON under the listed keys. Every parameter has a default, so an
 * absent key leaves false or an empty string.
 */
package com.brameren.luedu.data.models.school

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SchoolYearDTO(
    @param:Json(name = "current") val current: Boolean = false,
    @param:Json(name = "_id") val id: String = "",
    @param:Json(name = "name") val name: String = "",
    @param:Json(name = "description") val description: String = "",
    @param:Json(name = "description_lat") val descriptionLat: String = "",
    @param:Json(name = "starts") val starts: String = "",
    @param:Json(name = "ends") val ends: String = "",
    @param:Json(name = "created") val created: String = "",
)
