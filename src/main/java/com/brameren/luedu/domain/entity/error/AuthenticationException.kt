/*
 * Holds four authentication failures under one sealed base, so a when over them can be exhaustive.
 * Each passes its cause and optional error body up to DescriptiveNetworkException.
 */
package com.brameren.luedu.domain.entity.error

/**
 * Parsed authentication exceptions from the server
 */
sealed class AuthenticationException(
    error: Exception?,
    override val body: ErrorBody?
) : DescriptiveNetworkException(error) {
    /**
     * When the body is left at its null default, message returns null as well.
     */
    data class UnauthorizedException(
        val error: Exception?,
        override val body: ErrorBody? = null
    ) : AuthenticationException(error, body)

    data class ForbiddenException(
        val error: Exception?,
        override val body: ErrorBody? = null
    ) : AuthenticationException(error, body)

    data class ConflictException(
        val error: Exception?,
        override val body: ErrorBody? = null
    ) : AuthenticationException(error, body)

    data class NotAcceptableException(
        val error: Exception?,
        override val body: ErrorBody? = null
    ) : AuthenticationException(error, body)
}
