package com.brameren.luedu.domain.entity.error

/**
 * The server's error code with the message to show for it.
 */
data class ErrorBody(
    val code: String,
    val message: String
)
