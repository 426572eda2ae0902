/*
 * Applies the locale stored in LanguageRepository to every activity extending this class by
 * swapping in a localized base context before the activity attaches it. The locale is read, set as
 * the JVM default, then either baked into a new configuration context on API 24 and up or written
 * into the existing resources in place on older devices.
 */
package com.brameren.luedu.ui.base

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.brameren.luedu.domain.repository.LanguageRepository
import org.koin.android.ext.android.inject
import java.util.Locale

open class BaseActivity : AppCompatActivity() {

    private val languageRepository by inject<LanguageRepository>()

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base.updateBaseContextLocale())
    }

    /**
     * Runs inside attachBaseContext, before onCreate, so the lazily injected repository is first
     * resolved here.
     */
    private fun Context.updateBaseContextLocale(): Context {
        val locale = languageRepository.locale
        Locale.setDefault(locale)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            updateResourcesLocale(locale)
        } else {
            updateResourcesLocaleLegacy(locale)
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    private fun Context.updateResourcesLocale(locale: Locale): Context {
        val configuration = resources.configuration
        configuration.setLocale(locale)
        return createConfigurationContext(configuration)
    }

    @Suppress("DEPRECATION")
    private fun Context.updateResourcesLocaleLegacy(locale: Locale): Context {
        val resources = this.resources
        val configuration = resources.configuration
        configuration.locale = locale
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return this
    }

}
