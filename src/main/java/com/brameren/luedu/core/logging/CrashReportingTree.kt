/*
 * Timber tree that sends only logs carrying a throwable to Firebase Crashlytics, recording the
 * message first and then the exception.
 */
package com.brameren.luedu.core.logging

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashReportingTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        when {
            // Priority and tag are ignored, and calls without a throwable produce no output.
            t != null -> {
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.log(message)
                crashlytics.recordException(t)
            }
        }
    }
}
