/*
 * Exposes the language repository's locale stream unchanged, so callers receive whatever Locale
 * values it emits.
 */
package com.brameren.luedu.domain.usecase.language

import com.brameren.luedu.domain.repository.LanguageRepository

import io.reactivex.rxjava3.core.Observable

import java.util.Locale

class LoadCurrentLanguage(
    private val languageRepository: LanguageRepository
) {
    operator fun invoke(): Observable<Locale> = languageRepository.localeObservable
}
