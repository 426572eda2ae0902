/*
 * Moshi-generated model of a scheduled test: its identity, titles, scheduling window and links to
 * subject and school records. Questions come as plain string ids. numberOfQuestions is read
 * separately and is not derived from that list's size.
 */
package com.brameren.luedu.data.models.tests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * With Moshi codegen, absent defaulted fields take their defaults, and absent nullable ones become
 * null. A missing or null created throws JsonDataException. Moshi has no built-in LocalDateTime
 * adapter, so the Moshi instance must have one added.
 */
@JsonClass(generateAdapter = true)
data class TestDTO(
    @Json(name = "timeLimitForAnswer") val timeLimitForAnswer: Int = 0,
    @Json(name = "questions") val questions: List<String> = listOf(),
    @Json(name = "_id") val id: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "title_lat") val titleLat: String = "",
    @Json(name = "timeTestScheduled") val timeTestScheduled: LocalDateTime?,
    @Json(name = "subjectId") val subjectId: String?,
    @Json(name = "subjectClassId") val subjectClassId: String?,
    @Json(name = "subjectClassChapterId") val subjectClassChapterId: String?,
    @Json(name = "schoolId") val schoolId: String?,
    @Json(name = "schoolClassId") val schoolClassId: String?,
    @Json(name = "schoolClassDepartmentId") val schoolClassDepartmentId: String?,
    @Json(name = "schoolYearId") val schoolYearId: String?,
    @Json(name = "timeTestEnds") val timeTestEnds: LocalDateTime?,
    @Json(name = "timeTestSubmitEnds") val timeTestSubmitEnds: LocalDateTime?,
    @Json(name = "numberOfQuestions") val numberOfQuestions: Int = 0,
    @Json(name = "created") val created: LocalDateTime
)
