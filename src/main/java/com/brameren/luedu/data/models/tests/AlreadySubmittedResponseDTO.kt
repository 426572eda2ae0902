/*
 * Holds a single required Boolean, read from and written to the JSON key alreadySubmitted.
 */
package com.brameren.luedu.data.models.tests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlreadySubmittedResponseDTO(
    @Json(name = "alreadySubmitted") val alreadySubmitted: Boolean
)
