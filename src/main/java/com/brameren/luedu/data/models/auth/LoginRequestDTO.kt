package com.brameren.luedu.data.models.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents the JSON body structure sent to the authentication endpoint.
 * Contains user credentials and optional device information for notifications.
 *
 * @property username User's identity. Mapped to "identity" in JSON.
 * @property password User's password. Mapped to "secret" in JSON.
 * @property pushData Optional data about the user's device for push notifications. Mapped to "pushData" in JSON.
 */
@JsonClass(generateAdapter = true)
data class LoginRequestDTO(
    @Json(name = "identity") val username: String,
    @Json(name = "secret") val password: String,
    @Json(name = "pushData") val pushData: PushDataDTO?
)
