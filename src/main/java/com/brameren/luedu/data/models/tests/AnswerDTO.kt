/*
 * Pairs a question id with the submitted answer; each defaults to an empty string when not
 * supplied.
 */
package com.brameren.luedu.data.models.tests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnswerDTO(
    @Json(name = "questionId")    val questionId:     String = "",
    @Json(name = "submittedAnswer") val submittedAnswer: String = ""
)
