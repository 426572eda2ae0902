/*
 * Network error wrapping an exception, with an optional error body defaulting to null.
 */
package com.brameren.luedu.domain.entity.error

data class NotFoundException(val error: Exception, override val body: ErrorBody? = null) : DescriptiveNetworkException(error)
