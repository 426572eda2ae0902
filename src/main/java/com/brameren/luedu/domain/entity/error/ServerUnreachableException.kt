package com.brameren.luedu.domain.entity.error

/**
 * Wraps the underlying throwable; passes null as the second constructor argument.
 */
class ServerUnreachableException(error: Throwable) : NetworkException(error, null)
