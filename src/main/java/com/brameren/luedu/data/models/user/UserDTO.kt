/*
 * Describes a user read from JSON through a Moshi adapter built for this class. id and username
 * have no default, so a missing key fails the read, while email and the three name fields fall
 * back to empty strings.
 */
package com.brameren.luedu.data.models.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.brameren.luedu.data.models.school.SchoolClassDTO
import com.brameren.luedu.data.models.school.SchoolClassDepartmentDTO
import com.brameren.luedu.data.models.school.SchoolDTO

@JsonClass(generateAdapter = true)
data class UserDTO(
    @Json(name = "_id") val id: String,
    @Json(name = "email") val email: String = "",
    @Json(name = "firstName") val firstName: String = "",
    @Json(name = "middleName") val middleName: String = "",
    @Json(name = "lastName") val lastName: String = "",
    @Json(name = "username") val username: String,
    @Json(name = "relatedWithStudentAt") val relatedWithStudentAt: String?,
    @Json(name = "schoolClassDepartmentId") val schoolClassDepartment: SchoolClassDepartmentDTO?,
    @Json(name = "schoolClassId") val schoolClass: SchoolClassDTO?,
    @Json(name = "schoolId") val school: SchoolDTO?,
    @Json(name = "topics") val pushTopics: List<String>?
)
