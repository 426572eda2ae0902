package com.brameren.luedu.domain.entity.auth

/**
 * The session token the server hands out at login.
 */
data class AccessToken(val value: String)
