/*
 * Declares storage for the chosen Language, always read as non-null.
 */
package com.brameren.luedu.data.repositories.language

import com.brameren.luedu.domain.entity.language.Language

internal interface LanguageCache {
    fun getLanguage(): Language
    fun setLanguage(value: Language)
}
