/*
 * Describes one test as Moshi reads it from JSON, with its questions, timing window, title in two
 * forms, and the subject and school records it belongs to. The fields whose names end in Id hold
 * whole nested DTO objects rather than plain ids, and any of them may be null.
 */
package com.brameren.luedu.data.models.tests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.brameren.luedu.data.models.question.QuestionDTO
import com.brameren.luedu.data.models.question.SubjectClassChapterDTO
import com.brameren.luedu.data.models.question.SubjectClassDTO
import com.brameren.luedu.data.models.question.SubjectDTO
import com.brameren.luedu.data.models.school.SchoolClassDTO
import com.brameren.luedu.data.models.school.SchoolClassDepartmentDTO
import com.brameren.luedu.data.models.school.SchoolDTO
import com.brameren.luedu.data.models.school.SchoolYearDTO
import java.time.LocalDateTime

/**
 * Moshi's generated adapter fills a missing key from the default shown, so an empty id and zero
 * counts mean absent. The created field has no default and is not nullable, so a reply without it
 * cannot be parsed. Each LocalDateTime field needs a LocalDateTime adapter on the Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class TestPopulateDTO(
    @Json(name = "timeLimitForAnswer")
    val timeLimitForAnswer: Int = 0,
    @Json(name = "questions")
    val questions: List<QuestionDTO> = emptyList(),

    @Json(name = "_id")
    val id: String = "",

    @Json(name = "title")
    val title: String = "",
    @Json(name = "title_lat")
    val titleLat: String = "",

    @Json(name = "timeTestScheduled")
    val timeTestScheduled: LocalDateTime?,

    @Json(name = "subjectId")
    val subjectId: SubjectDTO?,
    @Json(name = "subjectClassId")
    val subjectClassId: SubjectClassDTO?,
    @Json(name = "subjectClassChapterId")
    val subjectClassChapterId: SubjectClassChapterDTO?,

    @Json(name = "schoolId")
    val schoolId: SchoolDTO?,
    @Json(name = "schoolClassId")
    val schoolClassId: SchoolClassDTO?,
    @Json(name = "schoolClassDepartmentId")
    val schoolClassDepartmentId: SchoolClassDepartmentDTO?,
    @Json(name = "schoolYearId")
    val schoolYearId: SchoolYearDTO?,

    @Json(name = "timeTestEnds")
    val timeTestEnds: LocalDateTime?,
    @Json(name = "timeTestSubmitEnds")
    val timeTestSubmitEnds: LocalDateTime?,
    @Json(name = "numberOfQuestions")
    val numberOfQuestions: Int = 0,
    @Json(name = "created")
    val created: LocalDateTime,
)
