/*
 * Holds a quiz leaderboard: the user's optional ranking and result, plus a required list of top
 * leaders.
 */
package com.brameren.luedu.data.models.quiz

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuizBoardDTO (
    @Json(name = "userRanking") val userRanking: Int?,
    @Json(name = "userResult") val userResult: UserResultPopulateDTO?,
    @Json(name = "topLeaders") val topLeaders: List<UserResultPopulateDTO>
)
