/*
 * Holds one user's quiz result read from JSON via Moshi; every field has a default, so any key may
 * be missing from the payload.
 */
package com.brameren.luedu.data.models.quiz

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserResultDTO(
    @Json(name = "id") val id: String = "",
    @Json(name = "pointsWon") val pointsWon: Int = 0,
    @Json(name = "userId") val userId: String = "",
    @Json(name = "maxQuizPointsWon") val maxQuizPointsWon: Int = 0,
    @Json(name = "numberOfTimesQuizPlayed") val numberOfTimesQuizPlayed: Int = 0,
)
