package com.evvolin.usarec.asvab.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.evvolin.usarec.asvab.ASVABNotifications
import com.evvolin.usarec.asvab.ActionException
import com.evvolin.usarec.asvab.Analytics
import com.evvolin.usarec.asvab.ControllerException
import com.evvolin.usarec.asvab.ModelException
import com.google.firebase.crashlytics.FirebaseCrashlytics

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
            val name = Analytics.Problem.Name.Controller
            Log.d(
                "asvab",
                "Logging an exception named ${name.typeString} because \"Boot intent action unmatched\""
            )
            FirebaseCrashlytics.getInstance().log("Boot intent action unmatched")
            // name is always Controller here. The other branches only keep the when exhaustive.
            val exception: Exception = when (name) {
                Analytics.Problem.Name.Model ->
                    ModelException("Non-Fatal error occurred see log for more information")
                Analytics.Problem.Name.Action ->
                    ActionException("Non-Fatal error occurred see log for more information")
                Analytics.Problem.Name.Controller ->
                    ControllerException("Non-Fatal error occurred see log for more information")
            }
            FirebaseCrashlytics.getInstance().recordException(exception)
            return
        }
        // The system drops AlarmManager alarms on reboot, so pending reminders must be
        // rescheduled. Any action other than BOOT_COMPLETED is ignored without logging.
        if ( action.equals("android.intent.action.BOOT_COMPLETED", ignoreCase = true) ) {
            Log.d("asvabNotifications", "onReceive: BOOT_COMPLETED verified")
            // The boot has finished, now reschedule any notification alarms that we are still
            // waiting for.
            ASVABNotifications.scheduleNotificationAlarms(context)
        }
    }
}
