/*
 * Holds one quiz question as Moshi reads it from JSON: its text, level, the subject, class,
 * chapter and category ids it belongs to, one correct answer and two wrong ones, with a "_lat"
 * variant beside each text field.
 */
package com.brameren.luedu.data.models.question

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionDTO(
    @Json(name = "_id") val id: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "title_lat") val titleLat: String = "",
    @Json(name = "level") val level: String = "",
    @Json(name = "subjectId") val subjectId: String = "",
    @Json(name = "subjectClassId") val subjectClassId: String = "",
    @Json(name = "subjectClassChapterId") val subjectClassChapterId: String = "",
    @Json(name = "categoryId") val questionCategoryId: String = "",
    @Json(name = "correctAnswer") val correctAnswer: String = "",
    @Json(name = "correctAnswer_lat") val correctAnswerLat: String = "",
    @Json(name = "wrongAnswerNumberOne") val wrongAnswerNumberOne: String = "",
    @Json(name = "wrongAnswerNumberOne_lat") val wrongAnswerNumberOneLat: String = "",
    @Json(name = "wrongAnswerNumberTwo") val wrongAnswerNumberTwo: String = "",
    @Json(name = "wrongAnswerNumberTwo_lat") val wrongAnswerNumberTwoLat: String = ""
)
