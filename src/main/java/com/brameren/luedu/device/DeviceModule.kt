/*
 * Registers one shared Koin PushManger built with the application context.
 */
package com.brameren.luedu.device

import com.brameren.luedu.device.push.PushManger
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val deviceModule = module {
    single { PushManger(androidContext()) }
}
