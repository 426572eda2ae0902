/*
 * Holds one chapter record read from JSON, with "_id" and "chapterName_lat" mapped to id and
 * chapterNameLat, and all five fields as non-null strings.
 */
package com.brameren.luedu.data.models.question

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubjectClassChapterDTO(
    @Json(name = "_id")
    val id: String,
    @Json(name = "chapterName")
    val chapterName: String,
    @Json(name = "chapterName_lat")
    val chapterNameLat: String,
    @Json(name = "subjectId")
    val subjectId: String,
    @Json(name = "subjectClassId")
    val subjectClassId: String,
)
