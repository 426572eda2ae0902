package com.brameren.luedu.ui.language

import com.brameren.luedu.core.rx.AppSchedulers
import com.brameren.luedu.domain.repository.LanguageRepository
import com.brameren.luedu.ui.base.viewmodel.BaseViewModel

/**
 * Shared [BaseViewModel] for Language
 *
 * This [LanguageViewModel] will helps to track changes that happen in [LanguageRepository]
 */
class LanguageViewModel(
    private val languageRepository: LanguageRepository,
    private val schedulers: AppSchedulers
) : BaseViewModel() {

    init {
        // Subscribes once on creation: the locale observable is subscribed on the io scheduler,
        // and updates are delivered on the ui scheduler.
        subscribe(registerLanguageDisposable())
    }

    /**
     * Subscribe to changes in [LanguageRepository.localeObservable]
     *
     * It will track any changes on Locale
     */
    private fun registerLanguageDisposable() = languageRepository.localeObservable
        .subscribeOn(schedulers.io)
        .observeOn(schedulers.ui)
        .subscribe({

        }, {

        })

}
