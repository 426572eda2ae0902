// Stand-in for Firebase Crashlytics, which reports to Google's servers: the reports are written
// to standard error on this machine instead.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {

    fun log(message: String) {
        System.err.println("crash report: $message")
    }

    fun recordException(throwable: Throwable) {
        throwable.printStackTrace()
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
