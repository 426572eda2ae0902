/*
 * Koin module that registers one shared AppSchedulers instance for injection.
 */
package com.brameren.luedu.core

import com.brameren.luedu.core.rx.AppSchedulers
import org.koin.dsl.module

val coreModule = module {
    single { AppSchedulers() }
}
