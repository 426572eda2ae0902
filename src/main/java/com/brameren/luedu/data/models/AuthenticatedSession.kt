package com.brameren.luedu.data.models

/**
 * A logged-in user's session; the token goes out in the sessionId header.
 */
data class AuthenticatedSession(val token: String) : Session
