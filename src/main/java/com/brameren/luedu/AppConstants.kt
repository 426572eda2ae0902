/*
 * Holds app-wide constants: a timestamp formatter, a default volume, and script codes.
 */
package com.brameren.luedu

import java.text.SimpleDateFormat
import java.util.Locale

object AppConstants {
    val TIMESTAMP_FORMAT = SimpleDateFormat("dd.MM.yyyy - HH:mm", Locale.US)
    const val DEFAULT_VOLUME = 85.0F

    // Application specific
    const val CIRILICA = "cir"
    const val LATINICA = "lat"
}
