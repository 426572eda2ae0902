/*
 * Registers the update use cases and view model as Koin factories, giving each injection a new
 * instance. Both use cases receive the application's filesDir.
 */
package com.brameren.luedu.ui.update

import com.brameren.luedu.domain.usecase.question.DownloadAndSave
import com.brameren.luedu.domain.usecase.question.ImportDatabase
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.module

val updateModule: Module = module {
    factory { DownloadAndSave(androidApplication().filesDir, get()) }
    factory { ImportDatabase(androidApplication().filesDir, get()) }
    factory { UpdateViewModel(get(), get(), get(), get()) }
}
