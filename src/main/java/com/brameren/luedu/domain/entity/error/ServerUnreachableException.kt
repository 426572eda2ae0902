package com.brameren.luedu.domain.entity.error

/**
 * Wraps the underlying throwable.
 */
class ServerUnreachableException(error: Throwable) : NetworkException(error)
