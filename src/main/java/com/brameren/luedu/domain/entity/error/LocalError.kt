/*
 * Holds an error code together with two message strings, message and messageLat.
 */
package com.brameren.luedu.domain.entity.error

data class LocalError(
    val code: String,
    val message: String,
    val messageLat: String
)
