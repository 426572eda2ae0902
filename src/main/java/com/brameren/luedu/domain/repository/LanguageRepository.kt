package com.brameren.luedu.domain.repository

import com.brameren.luedu.domain.entity.language.Language
import io.reactivex.rxjava3.core.Observable
import java.util.Locale

interface LanguageRepository {

    val language: Language

    /**
     * This is the observable version of [locale]
     *
     */
    val localeObservable: Observable<Locale>

    /**
     * The current value of localeObservable.
     */
    val locale: Locale

    fun updateLanguage(value: Language)
}
