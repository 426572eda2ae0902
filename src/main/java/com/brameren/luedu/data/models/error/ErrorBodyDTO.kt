/*
 * Carries an error response's HTTP code, error code and message as three required strings under
 * same-named JSON keys.
 */
package com.brameren.luedu.data.models.error

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorBodyDTO(
    @Json(name = "httpCode") val httpCode: String,
    @Json(name = "errorCode") val errorCode: String,
    @Json(name = "message") val message: String
)
