/*
 * Holds a quiz list response, mapping the data array to items and count to total.
 */
package com.brameren.luedu.data.models.quiz

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuizListResponseDTO (
    @Json(name = "data") val items: List<QuizDTO>,
    @Json(name = "count") val total: Int,
)
