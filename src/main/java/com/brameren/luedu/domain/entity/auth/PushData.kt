/*
 * Describes a device for push registration; device type defaults to android.
 */
package com.brameren.luedu.domain.entity.auth

data class PushData(
    val deviceType: String = "android",
    val pushId: String,
    val deviceModel: String
)
