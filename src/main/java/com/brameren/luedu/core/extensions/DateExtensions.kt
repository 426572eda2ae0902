package com.brameren.luedu.core.extensions

import com.brameren.luedu.AppConstants
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Same pattern as AppConstants.TIMESTAMP_FORMAT, which formats java.util.Date values.
 */
private val TIMESTAMP_FORMATTER =
    DateTimeFormatter.ofPattern(AppConstants.TIMESTAMP_FORMAT.toPattern(), Locale.US)

/**
 * The server's form: an ISO-8601 instant in UTC, e.g. 2024-05-01T08:30:00Z.
 */
fun LocalDateTime.toDbTime(): String = atZone(ZoneId.systemDefault()).toInstant().toString()

/**
 * The form shown to the user, e.g. 01.05.2024 - 10:30.
 */
fun LocalDateTime.toTimeStamp(): String = format(TIMESTAMP_FORMATTER)
