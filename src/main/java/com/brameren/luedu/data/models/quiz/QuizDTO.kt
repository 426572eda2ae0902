/*
 * Describes one quiz as JSON. Several property names differ from their keys: timeToRespond reads
 * timeLimitForAnswer, isPublic reads publicQuiz, and questionIds reads the questions string list.
 */
package com.brameren.luedu.data.models.quiz

import com.squareup.moshi.Json

data class QuizDTO(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "title_lat") val titleLat: String,
    @Json(name = "timeLimitForAnswer") val timeToRespond: Int,
    @Json(name = "publicQuiz") val isPublic: Boolean,
    @Json(name = "questions") val questionIds: List<String>,
    @Json(name = "subjectId") val subjectId: String,
    @Json(name = "subjectClassId") val subjectClassId: String,
    @Json(name = "schoolId") val schoolId: String,
    @Json(name = "schoolClassId") val schoolClassId: String,
)
