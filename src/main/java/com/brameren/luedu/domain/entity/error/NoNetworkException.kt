/*
 * Network exception with no error body, and its cause must be non-null.
 */
package com.brameren.luedu.domain.entity.error

class NoNetworkException(error: Throwable) : NetworkException(error)
