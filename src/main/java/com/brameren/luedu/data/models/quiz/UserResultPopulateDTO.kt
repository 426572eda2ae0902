/*
 * A quiz result in which the userId key holds a whole nested UserDTO instead of an id; every field
 * is required and has no default.
 */
package com.brameren.luedu.data.models.quiz

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.brameren.luedu.data.models.user.UserDTO

@JsonClass(generateAdapter = true)
data class UserResultPopulateDTO(
    @Json(name = "id") val id: String,
    @Json(name = "pointsWon") val pointsWon: Int,
    @Json(name = "userId") val user: UserDTO,
    @Json(name = "maxQuizPointsWon") val maxQuizPointsWon: Int,
    @Json(name = "numberOfTimesQuizPlayed") val numberOfTimesQuizPlayed: Int
)
