package com.brameren.luedu.data.models.quiz

import com.squareup.moshi.Json
import com.brameren.luedu.data.models.question.QuestionDTO
import com.brameren.luedu.data.models.question.SubjectClassDTO
import com.brameren.luedu.data.models.question.SubjectDTO
import com.brameren.luedu.data.models.school.SchoolClassDTO
import com.brameren.luedu.data.models.school.SchoolDTO

/**
 * Quiz DTO with its related objects populated.
 * Uses Moshi @Json for property name mapping.
 */
data class QuizPopulateDTO(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "title_lat") val titleLat: String,
    @Json(name = "timeLimitForAnswer") val timeToRespond: Int,
    @Json(name = "publicQuiz") val isPublic: Boolean,
    @Json(name = "questions") val questions: List<QuestionDTO>?,
    @Json(name = "subjectId") val subject: SubjectDTO?,
    @Json(name = "subjectClassId") val subjectClass: SubjectClassDTO?,
    @Json(name = "schoolId") val school: SchoolDTO,
    @Json(name = "schoolClassId") val schoolClass: SchoolClassDTO
)
