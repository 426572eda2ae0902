/*
 * Deserializes one submitted answer with its question embedded as a full QuestionDTO; an absent
 * submittedAnswer becomes an empty string.
 */
package com.brameren.luedu.data.models.tests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.brameren.luedu.data.models.question.QuestionDTO

@JsonClass(generateAdapter = true)
data class AnswerPopulateDTO(
    @Json(name = "questionId") val questionId: QuestionDTO,
    @Json(name = "submittedAnswer") val submittedAnswer : String = "",
)
