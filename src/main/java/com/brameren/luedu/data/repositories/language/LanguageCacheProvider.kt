/*
 * Persists the chosen Language in SharedPreferences as its enum name under one key, falling back
 * to DEFAULT_LANGUAGE when nothing is stored.
 */
package com.brameren.luedu.data.repositories.language

import android.content.SharedPreferences
import com.brameren.luedu.domain.entity.language.DEFAULT_LANGUAGE
import com.brameren.luedu.domain.entity.language.Language

internal class LanguageCacheProvider(
    private val sharedPreferences: SharedPreferences,
): LanguageCache {
    companion object {
        private const val KEY_LANGUAGE = "language"
    }

    /**
     * Language.valueOf throws IllegalArgumentException if the stored name matches no enum
     * constant.
     */
    override fun getLanguage(): Language {
        return sharedPreferences
            .getString(KEY_LANGUAGE, DEFAULT_LANGUAGE.name)
            ?.let { Language.valueOf(it) }
            ?: DEFAULT_LANGUAGE
    }

    override fun setLanguage(value: Language) {
        // apply saves asynchronously, but the new value is readable immediately.
        sharedPreferences.edit()
            .apply { putString(KEY_LANGUAGE, value.name) }
            .apply()
    }
}
