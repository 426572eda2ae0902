/*
 * Both fields have defaults, so a JSON object with neither key still produces an instance.
 */
package com.brameren.luedu.data.models.quiz

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitResultResponseDTO(
    @Json(name = "userResult")
    val userResult: UserResultDTO = UserResultDTO(),
    @Json(name = "userRanking")
    val userRanking: Int = 0
)
