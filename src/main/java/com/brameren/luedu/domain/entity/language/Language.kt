/*
 * Declares two language options, with CIRILICA as the default.
 */
package com.brameren.luedu.domain.entity.language

enum class Language {
    LATINICA,
    CIRILICA,
}

val DEFAULT_LANGUAGE = Language.CIRILICA
