/*
 * Sets up the process when the application starts. It plants the crash-reporting log tree,
 * initializes Realm, starts Koin with every module list, then creates notification channels and
 * registers itself as a process lifecycle observer. The order matters because pushManager comes
 * from Koin, so it can only be used once startKoin has run.
 */
package com.brameren.luedu

import android.app.Application
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.brameren.luedu.core.coreModule
import com.brameren.luedu.core.logging.CrashReportingTree
import com.brameren.luedu.data.dataModules
import com.brameren.luedu.device.deviceModule
import com.brameren.luedu.device.push.PushManger
import com.brameren.luedu.domain.domainModule
import com.brameren.luedu.ui.uiModules
import io.realm.Realm
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import timber.log.Timber

class App : Application(), LifecycleObserver {

    /**
     * Resolved lazily from Koin on first access, so reading it before initKoin would throw because
     * no Koin context has been started.
     */
    private val pushManager: PushManger by inject()

    override fun onCreate() {
        super.onCreate()
        initLogging()
        initRealm()
        initKoin()
        // Must follow initKoin, since this is the first access to pushManager.
        initNotifications()
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    private fun initLogging() {
        Timber.plant(CrashReportingTree())
    }

    private fun initRealm() {
        Realm.init(this)
    }

    private fun initKoin() {
        startKoin {
            androidLogger()
            androidContext(this@App)
            // Wrapping coreModule in a list makes each + append to a single list, which is passed
            // to modules().
            modules(
                listOf(coreModule) +
                        dataModules +
                        domainModule +
                        uiModules +
                        deviceModule
            )
        }
    }

    private fun initNotifications() {
        pushManager.createNotificationChannels()
    }
}
