/*
 * Gives the message of a DescriptiveNetworkException; any other failure, or a success, yields
 * null.
 */
package com.brameren.luedu.ui.extensions

import com.brameren.luedu.domain.entity.error.DescriptiveNetworkException

fun Result<Any?>.errorMessage(): String? =
    exceptionOrNull()?.errorMessage()

fun Throwable.errorMessage(): String? {
    return (this as? DescriptiveNetworkException)?.message
}
