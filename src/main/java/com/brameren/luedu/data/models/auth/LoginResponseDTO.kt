package com.brameren.luedu.data.models.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.brameren.luedu.data.models.user.UserDTO

/**
 * Represents the top-level JSON object returned by the authentication endpoint
 * upon a successful login.
 *
 * @property user The detailed information about the authenticated user, represented by [UserDTO].
 * Mapped to "user" in JSON.
 */
@JsonClass(generateAdapter = true)
data class LoginResponseDTO(
    @Json(name = "user") val user: UserDTO
)
