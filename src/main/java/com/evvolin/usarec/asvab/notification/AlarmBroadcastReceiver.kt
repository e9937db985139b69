package com.evvolin.usarec.asvab.notification

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.evvolin.usarec.asvab.ASVABNotifications
import com.evvolin.usarec.asvab.Analytics
import com.evvolin.usarec.asvab.InitialActivity
import com.evvolin.usarec.asvab.NotificationType
import com.evvolin.usarec.asvab.R

/**
 * Receives alarm broadcasts when notification reminders are ready to be displayed
 */
class AlarmBroadcastReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Retrieve the reminderID from the intent (reminder IDs correspond to the notification
        // reminders we might display.
        val reminderID = intent.extras?.getInt(ASVABNotifications.NOTIFICATION_REMINDER_ID)
        Log.d("ASVAB", "alarm broadcast receiver display notifications")

        // Bundle.getInt returns 0 for a missing key, so this is null only when the intent has no
        // extras at all.
        if( reminderID != null ){
            // When the reminderID included in the intent, use it to retrieve the Notification type
            val notificationType = NotificationType.fromReminderID(reminderID)
            // Display the notification
            displayNotification(context, notificationType)
            // Returning here keeps the crash report below limited to intents without extras.
            return
        }
    // Log a non-fatal Crashlytics exception because reminderID was not included in intent and
    // return before we try and display the notification.
    Analytics.Problem.log(Analytics.Problem.Name.Controller, "ReminderID not included cannot display notification")
    }

    companion object {
        /**
         * Displays a notification corresponding to the specified reminderID
         *
         * @param context the context to be used to display the notification
         * @param reminder the reminder with the content information used to display the
         * notification
         */
        fun displayNotification(context: Context, reminder: NotificationType) {
            // Ensure the notification channel already exists.
            ASVABNotifications.createNotificationChannel(context)

            // Create the intent to launch the InitialActivity if the notification is
            // clicked.
            val tapIntent = Intent(context, InitialActivity::class.java)
            // Together these flags clear any existing task, so tapping the notification always
            // starts InitialActivity in a fresh task.
            tapIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Uses the same reminder id key that onReceive reads.
            tapIntent.putExtra(ASVABNotifications.NOTIFICATION_REMINDER_ID, reminder.getReminderID())
            // From Android 12 (API 31) a PendingIntent must declare its mutability or creation
            // throws. Older versions take no flag.
            val flags =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_MUTABLE
                }
                else 0
            // Using the reminder ID as the request code keeps each reminder's PendingIntent
            // separate. The same ID is also the notification ID below, so showing a reminder again
            // replaces its earlier notification.
            val tapPendingIntent: PendingIntent =
                PendingIntent.getActivity(context, reminder.getReminderID(), tapIntent, flags)

            // Retrieve the reminder title and reminder body resources to include in the
            // notification
            var notificationTitleRes = R.string.text_notifications_timeframe_2_title
            var notificationBodyRes = R.string.text_notifications_timeframe_2_body
            // Only TwoDays uses the timeframe_1 strings. Every other type keeps the timeframe_2
            // defaults set above.
            if (reminder == NotificationType.TwoDays) {
                notificationTitleRes = R.string.text_notifications_timeframe_1_title
                notificationBodyRes = R.string.text_notifications_timeframe_1_body
            }

            // Create the style for the notification.
            val style =
                NotificationCompat.BigTextStyle().also {
                    // The expanded style repeats the collapsed title and text, so long bodies are
                    // fully readable when expanded.
                    it.setBigContentTitle(context.getString(notificationTitleRes))
                    it.bigText(context.getString(notificationBodyRes))
                }

            // Create the notification with the reminder's title and body text.
            val builder: NotificationCompat.Builder =
                NotificationCompat.Builder(context, ASVABNotifications.CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_notification_icon)
                    .setContentTitle(context.getString(notificationTitleRes))
                    .setContentText(context.getString(notificationBodyRes))
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setContentIntent(tapPendingIntent)
                    .setAutoCancel(true)
                    .setStyle(style)

            // Show the notification
            with(NotificationManagerCompat.from(context)) {
                // notificationId is a unique int for each notification that you must
                // define.
                notify(reminder.getReminderID(), builder.build())
            }

            // Remember that we have displayed the notification.
            ASVABNotifications.setNotificationDisplayedStatus(context, reminder, true)
        }
    }
}
