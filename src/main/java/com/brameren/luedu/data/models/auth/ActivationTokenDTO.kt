package com.brameren.luedu.data.models.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data Transfer Object for activation token. Representa el token de activación de cuenta.
 */
@JsonClass(generateAdapter = true)
data class ActivationTokenDTO(
    @Json(name = "activationToken") val activationToken: String
)
