/*
 * Stores small app flags and counters in one private SharedPreferences file. Each setting has a
 * getter and a setter that open the file by name on every call, so there is no cached state.
 * Writes use apply(), which updates memory at once and saves to disk in the background.
 * clearSettings wipes every key in the file together.
 */
package com.evvolin.usarec.asvab.data

import android.content.Context

object ASVABSettings {

    /**
     * Every method opens this same file. Changing the name would orphan values that are already
     * saved.
     */
    private const val PREFS_FILE = "asvab.prefs"

    private const val IS_ONBOARDING_COMPLETE = "is onboarding complete"
    fun hasViewedOnboarding(context: Context): Boolean {
        with (context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)) {
            // Returns false until setViewedOnboarding stores a value.
            return this.getBoolean(IS_ONBOARDING_COMPLETE, false)
        }
    }

    fun setViewedOnboarding(context: Context, hasViewed: Boolean) {
        with (context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).edit()) {
            putBoolean(IS_ONBOARDING_COMPLETE, hasViewed)
            apply()
        }
    }

    /**
     * Removes every key in the file, not just the onboarding flag. Afterwards the milestone values
     * read 0 and showDisclaimer reads true again.
     */
    fun clearSettings(context: Context) {
        with(context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).edit()) {
            clear()
            apply()
        }
    }

    private const val SHOW_DISCLAIMER_AGAIN = "show the disclaimer again"
    fun setShowDisclaimerAgain(context: Context, showDisclaimer: Boolean) {
        with(context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).edit()) {
            putBoolean(SHOW_DISCLAIMER_AGAIN, showDisclaimer)
            apply()
        }
    }

    fun showDisclaimer(context: Context): Boolean {
        // Defaults to true, so the disclaimer shows until it is turned off.
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).getBoolean(SHOW_DISCLAIMER_AGAIN, true)
    }

    /**
     * The three milestone keys are independent ints. Each one reads as 0 until it is first
     * written.
     */
    private const val COUNT = "milestone_count"
    private const val COUNT_VERSION = "milestone_count_version"
    private const val LAST_VERSION_PROMPTED = "milestone_app_version"

    fun getMilestoneCount(context: Context): Int {
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).getInt(COUNT, 0)
    }
    fun putMilestoneCount(context: Context, count: Int){
        context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
                .edit()
                .putInt(COUNT, count)
                .apply()
    }

    fun getLastVersionPrompted(context: Context): Int {
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).getInt(LAST_VERSION_PROMPTED, 0)
    }
    fun putLastVersionPrompted(context: Context, lastVersion: Int){
        context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
                .edit()
                .putInt(LAST_VERSION_PROMPTED, lastVersion)
                .apply()
    }

    fun getCountVersion(context: Context): Int {
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).getInt(COUNT_VERSION, 0)
    }
    fun putCountVersion(context: Context, version: Int){
        context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
                .edit()
                .putInt(COUNT_VERSION, version)
                .apply()
    }
}
