package com.brameren.luedu.core.logging

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Used for extracting a [Logger] for any [Any] object.
 */
fun <T : Any> T.createLogger(): Logger = LoggerFactory.getLogger(javaClass)

/**
 * Used for extracting a [Logger] named after [owner], e.g. from inside a lambda.
 */
@JvmName("createLoggerFor")
fun createLogger(owner: Any): Logger = LoggerFactory.getLogger(owner.javaClass)
