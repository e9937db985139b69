// Stand-in for Firebase Crashlytics: no reports are sent; each log line and each recorded exception is written
// to Logcat (tag "FirebaseCrashlytics"). Only the members the app calls. See README.md, "Stand-ins".
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    fun log(message: String) {
        Log.i(TAG, "log $message")
    }

    fun recordException(throwable: Throwable) {
        Log.w(TAG, "non-fatal recorded", throwable)
    }

    companion object {
        const val TAG = "FirebaseCrashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance() = instance
    }
}
