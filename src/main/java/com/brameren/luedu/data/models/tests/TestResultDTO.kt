/*
 * Holds one test submission decoded from JSON, with its question and correct-answer counts, given
 * answers, ids linking it to test, subject, school, class, user and year, and submit times.
 */
package com.brameren.luedu.data.models.tests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class TestResultDTO(
    @param:Json(name = "numberOfCorrectAnswersGiven") val numberOfCorrectAnswersGiven: Int = 0,
    @param:Json(name = "_id") val id: String = "",
    @param:Json(name = "appSubmitTime") val appSubmitTime: String = "",
    @param:Json(name = "numberOfQuestions") val numberOfQuestions: Int = 0,
    @param:Json(name = "testId") val testId: String = "",
    @param:Json(name = "answers") val answers: List<AnswerDTO> = emptyList(),
    @param:Json(name = "subjectId") val subjectId: String = "",
    @param:Json(name = "subjectClassId") val subjectClassId: String = "",
    @param:Json(name = "schoolId") val schoolId: String = "",
    @param:Json(name = "schoolClassId") val schoolClassId: String = "",
    @param:Json(name = "schoolClassDepartmentId") val schoolClassDepartmentId: String = "",
    @param:Json(name = "userId") val userId: String = "",
    @param:Json(name = "schoolYearId") val schoolYearId: String = "",
    @param:Json(name = "serverSubmitTime") val serverSubmitTime: String = "",
    @param:Json(name = "created") val created: LocalDateTime? = null
)
