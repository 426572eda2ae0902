package com.brameren.luedu.domain.entity.error

/**
 * Base of the network exceptions
 */
sealed class NetworkException(error: Throwable?) : RuntimeException(error)
