/*
 * Application class that sets the app-wide night mode before any activity opens, then starts
 * analytics.
 */
package com.evvolin.usarec.asvab

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication

class ASVABApplication: MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()

        // Below Android 10 (Q) the app is always dark; from Q on it follows the system theme
        // setting.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }

        Analytics.start()
    }
}
