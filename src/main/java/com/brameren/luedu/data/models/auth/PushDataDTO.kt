/*
 * Carries device type, push id and device model as three required strings bound to same-named JSON
 * keys.
 */
package com.brameren.luedu.data.models.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushDataDTO(
    @Json(name = "deviceType") val deviceType: String,
    @Json(name = "pushId") val pushId: String,
    @Json(name = "deviceModel") val deviceModel: String
)
