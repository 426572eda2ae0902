package com.brameren.luedu.data.models.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * Данные ученика
 *
 * [id] айди
 * [firstName] имя
 * [lastName] фамилия
 * [middleName] отчество
 * [schoolId] айди школы
 * [schoolClassId] айди класса
 * [schoolClassDepartmentId] айди департамента класса
 * [schoolYearId] айди учебного года
 * [uniqueKey] уникальный ключ ученика
 * [created] дата создания
 * [relatedWithProfileAt] дата привязки ученика к аккаунту
 * [userId] айди аккаунта, к которому привязан ученик
 */
@JsonClass(generateAdapter = true)
data class StudentDTO constructor (
    @Json(name = "_id")
    val id: String = "",

    @Json(name = "firstName")
    val firstName: String = "",

    @Json(name = "lastName")
    val lastName: String = "",

    @Json(name = "middleName")
    val middleName: String = "",

    @Json(name = "schoolId")
    val schoolId: String = "",

    @Json(name = "schoolClassId")
    val schoolClassId: String = "",

    @Json(name = "schoolClassDepartmentId")
    val schoolClassDepartmentId: String = "",

    @Json(name = "schoolYearId")
    val schoolYearId: String = "",

    @Json(name = "uniqueKey")
    val uniqueKey: String = "",

    @Json(name = "created")
    val created: String = "",

    @Json(name = "relatedWithProfileAt")
    val relatedWithProfileAt: LocalDateTime?,

    @Json(name = "userId")
    val userId: String = ""
)
