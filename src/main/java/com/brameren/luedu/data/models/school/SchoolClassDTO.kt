/*
 * Holds one school class as decoded from JSON by Moshi, with each property read from the key in
 * its @Json annotation, such as _id into id.
 */
package com.brameren.luedu.data.models.school

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's code generator builds the adapter for this class, and that adapter fills any key absent
 * from the JSON with the constructor's empty-String default.
 */
@JsonClass(generateAdapter = true)
data class SchoolClassDTO(
    @Json(name = "_id")              val id: String              = "",
    // Servidor: className
    @Json(name = "className")        val className: String       = "",
    @Json(name = "className_lat")    val classNameLat: String    = "",
    // Servidor: classNumber
    @Json(name = "classNumber")      val classNumber: String     = "",
    // Servidor: schoolId
    @Json(name = "schoolId")         val schoolId: String        = "",
    // Servidor: schoolYearId
    @Json(name = "schoolYearId")     val schoolYearId: String    = ""
)
