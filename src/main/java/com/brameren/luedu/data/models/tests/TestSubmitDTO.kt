package com.brameren.luedu.data.models.tests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

// Submission model
@JsonClass(generateAdapter = true)
data class TestSubmitDTO(
    @Json(name = "appSubmitTime") val appSubmitTime: Date,
    @Json(name = "testId") val testId: String,
    @Json(name = "answers") val answers: List<AnswerDTO>
)
