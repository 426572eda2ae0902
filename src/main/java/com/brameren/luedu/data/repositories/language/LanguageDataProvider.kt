/*
 * Exposes the cached Language and a Locale derived from it, and publishes each language change as
 * a new Locale through a BehaviorSubject. updateLanguage writes the cache before emitting, so
 * language and locale read afterwards match the emitted value.
 */
package com.brameren.luedu.data.repositories.language

import com.brameren.luedu.domain.entity.language.Language
import com.brameren.luedu.domain.repository.LanguageRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Locale

internal class LanguageDataProvider(
    private val cache: LanguageCache
) : LanguageRepository {

    override val language: Language
        get() = cache.getLanguage()

    override val locale: Locale
        get() = language.createLocaleFromKey()

    override fun updateLanguage(value: Language) {
        cache.setLanguage(value)

        val locale = value.createLocaleFromKey()
        _localeSubject.onNext(locale)
    }

    /**
     * Property initializers run in declaration order, so this reads locale, and through it the
     * cache, during construction.
     */
    private val _localeSubject = BehaviorSubject.createDefault(locale)
    override val localeObservable = _localeSubject.cache()

    private fun Language.createLocaleFromKey(): Locale {
        return when(this) {
            // LATINICA maps to a Croatian locale; every other language gets an empty Locale from a
            // bare Builder.
            Language.LATINICA -> Locale.Builder().setLanguage("hr").build()
            else -> Locale.Builder().build()
        }
    }
}
