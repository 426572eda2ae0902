/*
 * Holds one class department as decoded from JSON by Moshi, read the same way as SchoolClassDTO.
 * It adds schoolClassId to the schoolId and schoolYearId fields both classes share. All ids are
 * plain Strings, and nothing here checks them against each other.
 */
package com.brameren.luedu.data.models.school

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to an empty String, so a JSON object that omits a key, for example
 * classDepartmentName_lat, still decodes into this class.
 */
@JsonClass(generateAdapter = true)
data class SchoolClassDepartmentDTO(
    @Json(name = "_id")                    val id: String                      = "",
    // Servidor: classDepartmentName
    @Json(name = "classDepartmentName")    val classDepartmentName: String      = "",
    @Json(name = "classDepartmentName_lat") val classDepartmentNameLat: String = "",
    // Servidor: classDepartmentNumber
    @Json(name = "classDepartmentNumber")  val classDepartmentNumber: String    = "",
    // Servidor: schoolId
    @Json(name = "schoolId")               val schoolId: String                = "",
    // Servidor: schoolClassId
    @Json(name = "schoolClassId")          val schoolClassId: String           = "",
    // Servidor: schoolYearId
    @Json(name = "schoolYearId")           val schoolYearId: String            = ""
)
