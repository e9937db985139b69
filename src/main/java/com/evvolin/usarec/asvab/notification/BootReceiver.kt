package com.evvolin.usarec.asvab.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.evvolin.usarec.asvab.ASVABNotifications
import com.evvolin.usarec.asvab.Analytics

/**
 * Receives Intents with the BOOT_COMPLETED action. When such an intent is received, future
 * notification alarms are re-scheduled.
 **/
class BootReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action: String? = intent.action
        // A broadcast with no action cannot be matched. It is reported to Crashlytics as a
        // non-fatal error and then ignored.
        if( action == null )  {
            // Log an exception because this action is null
            Analytics.Problem.log(Analytics.Problem.Name.Controller, "Boot intent action unmatched")
            return
        }
        // The system drops AlarmManager alarms on reboot, so pending reminders must be
        // rescheduled. Any action other than BOOT_COMPLETED is ignored without logging.
        if ( action.equals(Intent.ACTION_BOOT_COMPLETED, ignoreCase = true) ) {
            Log.d("asvabNotifications", "onReceive: BOOT_COMPLETED verified")
            // The boot has finished, now reschedule any notification alarms that we are still
            // waiting for.
            ASVABNotifications.scheduleNotificationAlarms(context)
        }
    }
}
