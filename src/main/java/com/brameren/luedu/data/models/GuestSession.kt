package com.brameren.luedu.data.models

/**
 * A guest's session, known by a random id made on this device.
 */
data class GuestSession(val id: String) : Session
