/*
 * Holds one school record, mapping JSON keys such as _id and name_lat onto Kotlin property names
 * through the Json annotations.
 */
package com.brameren.luedu.data.models.school

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true has Moshi's code generator build this class's adapter. Because every
 * property defaults to an empty string, a missing key decodes to that default instead of failing.
 */
@JsonClass(generateAdapter = true)
data class SchoolDTO(
    @Json(name = "_id") val id: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "name_lat") val nameLat: String = "",
    @Json(name = "address") val address: String = "",
    @Json(name = "address_lat") val addressLat: String = "",
    @Json(name = "schoolHead") val schoolHead: String = "",
    @Json(name = "schoolHead_lat") val schoolHeadLat: String = "",
    @Json(name = "email") val email: String = "",
    @Json(name = "phone") val phone: String = "",
    @Json(name = "mobile") val mobile: String = "",
    @Json(name = "website") val website: String = "",
    @Json(name = "created") val created: String = "",
    @Json(name = "city") val city: String = "",
    @Json(name = "city_lat") val cityLat: String = "",
    @Json(name = "municipalityId") val municipalityId: String = ""
)
