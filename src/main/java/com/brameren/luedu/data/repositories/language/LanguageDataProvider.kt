package com.brameren.luedu.data.repositories.language

import com.brameren.luedu.domain.entity.language.Language
import com.brameren.luedu.domain.repository.LanguageRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Locale

internal class LanguageDataProvider(
    private val cache: LanguageCache
) : LanguageRepository {

    override fun getLanguage(): Language {
        return cache.getLanguage()
    }

    override fun getLocale(): Locale {
        return getLanguage().createLocaleFromKey()
    }

    override fun getLocaleObservable(): Observable<Locale> {
        return localeObservable
    }

    override fun updateLanguage(value: Language) {
        // Stored before emitting, so getLocale agrees with what subscribers receive.
        cache.setLanguage(value)

        val locale = value.createLocaleFromKey()
        _localeSubject.onNext(locale)
    }

    /**
     * Seeded with the stored locale, so new subscribers get a value immediately.
     */
    private val _localeSubject = BehaviorSubject.createDefault(getLocale())
    private val localeObservable = _localeSubject.cache()

    private fun Language.createLocaleFromKey(): Locale {
        return when(this) {
            // Only LATINICA maps to a specific locale ("hr"); every other language yields an empty
            // Locale.
            Language.LATINICA -> Locale.Builder().setLanguage("hr").build()
            else -> Locale.Builder().build()
        }
    }
}
