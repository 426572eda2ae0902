/*
 * Holds a test result in which the test, subject and subject class arrive as nested objects rather
 * than id strings, mapped to the JSON keys named in @Json.
 */
package com.brameren.luedu.data.models.tests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.brameren.luedu.data.models.question.SubjectClassDTO
import com.brameren.luedu.data.models.question.SubjectDTO
import java.util.Date

@JsonClass(generateAdapter = true)
data class TestResultPopulateDTO (
    @Json(name = "numberOfCorrectAnswersGiven") val numberOfCorrectAnswersGiven: Int = 0,
    @Json(name = "_id") val id: String = "",
    @Json(name = "appSubmitTime") val appSubmitTime: String = "",
    @Json(name = "numberOfQuestions") val numberOfQuestions: Int = 0,
    @Json(name = "testId") val testId: TestDTO,
    @Json(name = "answers") val answers: List<AnswerPopulateDTO> = emptyList(),
    @Json(name = "subjectId") val subjectId: SubjectDTO? = null,
    @Json(name = "subjectClassId") val subjectClassId: SubjectClassDTO? = null,
    @Json(name = "serverSubmitTime") val serverSubmitTime: String = "",
    @Json(name = "created") val created: Date? = null,
)
