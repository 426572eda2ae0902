/*
 * Registers SoundViewModel with Koin as a factory, building a new one per request.
 */
package com.brameren.luedu.ui.sound

import com.brameren.luedu.core.rx.AppSchedulers

import org.koin.dsl.module

val soundModule = module {
    factory { SoundViewModel(get(), get<AppSchedulers>()) }
}
