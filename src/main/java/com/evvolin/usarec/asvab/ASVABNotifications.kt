/*
 * Schedules two one-shot reminder notifications relative to a saved base time, and keeps a flag
 * per reminder saying whether it has been shown. registerLocalNotifications does a full reset: it
 * cancels alarms and notifications, creates the channel, saves now as the base time, schedules,
 * and finally clears both flags. scheduleNotificationAlarms can also run by itself; it recomputes
 * both due times from the saved base, so reruns keep the same due times. A reminder whose time has
 * already passed is displayed at once unless its flag says it was shown. The flags and the base
 * time are stored in one preferences file, named by CHANNEL_ID.
 */
package com.evvolin.usarec.asvab

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import com.evvolin.usarec.asvab.notification.AlarmBroadcastReceiver

object ASVABNotifications {
    const val NOTIFICATION_TAG = "asvabNotifications"
    /**
     * Used both as the notification channel id and as the name of the shared preferences file.
     */
    const val CHANNEL_ID = "ASVAB Reminder Channel"
    const val NOTIFICATION_REMINDER_ID = "reminder id"

    /**
     * Preference keys for the shown flags; TwoDays uses the first key and every other type uses
     * the second.
     */
    private const val NOTIFICATION_1_HAS_BEEN_SHOWN = "notification 1 has been shown"
    private const val NOTIFICATION_2_HAS_BEEN_SHOWN = "notification 2 has been shown"
    private const val SCHEDULED_TIME = "notifications were last scheduled at"

    @JvmStatic
    fun registerLocalNotifications(context: Context) {

        Log.d("ASVAB","registering local notifications")

        // remove any pending alarms and existing notifications
        ASVABNotifications.removeScheduledNotificationAlarms(context)

        // register a notification channel
        ASVABNotifications.createNotificationChannel(context)

        // store the time that the notification reminders were scheduled
        ASVABNotifications.saveNotificationScheduleTime(context, System.currentTimeMillis())

        // schedule the reminders
        ASVABNotifications.scheduleNotificationAlarms(context)

        // Flags are cleared only after scheduling, so any past-due check above still read the
        // previous flags.
        clearNotificationDisplayedStatus(context)

    }

    /**
     * Sets both flags to false, so past-due reminders count as not yet shown.
     */
    @JvmStatic
    private fun clearNotificationDisplayedStatus(context: Context) {
        setNotificationDisplayedStatus(context,NotificationType.TwoDays,false)
        setNotificationDisplayedStatus(context,NotificationType.FourteenDays,false)
    }

    @JvmStatic
    fun setNotificationDisplayedStatus(context: Context, reminder: NotificationType, hasBeenShown: Boolean) {
        // Any type other than TwoDays, including FourteenDays, writes the second flag.
        if (reminder == NotificationType.TwoDays) {
            context.getSharedPreferences(CHANNEL_ID, Context.MODE_PRIVATE).edit()
                .putBoolean(NOTIFICATION_1_HAS_BEEN_SHOWN, hasBeenShown).apply()
        } else {
            context.getSharedPreferences(CHANNEL_ID, Context.MODE_PRIVATE).edit()
                .putBoolean(NOTIFICATION_2_HAS_BEEN_SHOWN, hasBeenShown).apply()
        }
    }

    @JvmStatic
    private fun getNotificationDisplayedStatus(context: Context, reminder: NotificationType): Boolean {
        // If a flag was never stored, the default is true, so a past-due reminder with no saved
        // flag is treated as already shown and is not displayed.
        return if (reminder == NotificationType.TwoDays) {
            context.getSharedPreferences(CHANNEL_ID, Context.MODE_PRIVATE)
                .getBoolean(NOTIFICATION_1_HAS_BEEN_SHOWN, true)
        } else {
            context.getSharedPreferences(CHANNEL_ID, Context.MODE_PRIVATE)
                .getBoolean(NOTIFICATION_2_HAS_BEEN_SHOWN, true)
        }
    }

    @JvmStatic
    fun createNotificationChannel(context: Context) {
        // construct a notification channel for notifications
        val name = context.getString(R.string.notification_channel_name)
        val description = context.getString(R.string.notification_channel_description)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val notificationChannel = NotificationChannel(CHANNEL_ID, name, importance).apply {
            this.description = description
        }

        // get the system notification manager
        val notificationManager = ContextCompat.getSystemService(
            context, NotificationManager::class.java
        )

        // With no notification manager, no channel is made. Calling this again with the same id is
        // allowed; Android keeps the existing channel.
        notificationManager?.createNotificationChannel(notificationChannel)
    }

    @JvmStatic
    fun scheduleNotificationAlarms(context: Context) {
        // remove any pending alarms and existing notifications
        removeScheduledNotificationAlarms(context)

        // If nothing was saved, this is now. For example, with a saved base B, the first reminder
        // is due at B plus the TwoDays delay.
        val whenNotificationsRegistered = getNotificationScheduleTime(context)

        val firstReminderTime = NotificationType.TwoDays.getNotificationDelayMillis() + whenNotificationsRegistered
        val secondReminderTime = NotificationType.FourteenDays.getNotificationDelayMillis() + whenNotificationsRegistered

        Log.d(NOTIFICATION_TAG, "notification status 1: " + getNotificationDisplayedStatus(context,
            NotificationType.TwoDays))
        Log.d(NOTIFICATION_TAG, "notification status 2: " + getNotificationDisplayedStatus(context,
            NotificationType.FourteenDays))

        // if a reminder has already passed but the notification wasn't shown, show it now
        if (firstReminderTime > System.currentTimeMillis()) {
            Log.d(NOTIFICATION_TAG, "schedule reminder 1")
            scheduleAlarm(context, NotificationType.TwoDays, firstReminderTime)
        } else if (!getNotificationDisplayedStatus(context,
                NotificationType.TwoDays)) {
            // This method does not set the shown flag; that is left to the caller of
            // setNotificationDisplayedStatus.
            Log.d(NOTIFICATION_TAG,"display reminder 1 now")
            AlarmBroadcastReceiver.displayNotification(context,
                NotificationType.TwoDays)
        }

        // The second reminder is handled separately, so one call can display both reminders right
        // away.
        if (secondReminderTime > System.currentTimeMillis()) {
            Log.d(NOTIFICATION_TAG, "schedule reminder 2")
            scheduleAlarm(context, NotificationType.FourteenDays, secondReminderTime)
        } else if (!getNotificationDisplayedStatus(context,
                NotificationType.FourteenDays)) {
            Log.d(NOTIFICATION_TAG, "display reminder 2")
            AlarmBroadcastReceiver.displayNotification(context,
                NotificationType.FourteenDays)
        }

    }

    @JvmStatic
    private fun scheduleAlarm(context: Context, reminder: NotificationType, reminderScheduledAt: Long) {

        // With no alarm manager, no alarm is set and nothing reports it.
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
        val myIntent = Intent(context, AlarmBroadcastReceiver::class.java)

        // pass which reminder this alarm is for
        myIntent.putExtra(NOTIFICATION_REMINDER_ID, reminder.getReminderID())

        // The reminder id is also the request code, so each reminder gets its own PendingIntent.
        // FLAG_UPDATE_CURRENT replaces the extras of an existing one. Android 12 (S) and later
        // require a mutability flag.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(
                context, reminder.getReminderID(),
                myIntent, (PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        } else {
            PendingIntent.getBroadcast(
                context, reminder.getReminderID(),
                myIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        // RTC_WAKEUP uses wall-clock time and wakes the device. set() is inexact from API 19 on,
        // so delivery may come late.
        alarmManager?.set(AlarmManager.RTC_WAKEUP,reminderScheduledAt, pendingIntent)

    }

    @JvmStatic
    fun removeScheduledNotificationAlarms(context: Context) {
        // cancelAll removes every notification this app has posted, not only the reminders.
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        notificationManager?.cancelAll()

        cancelAlarm(context,
            NotificationType.TwoDays
        )
        cancelAlarm(context,
            NotificationType.FourteenDays
        )
    }

    @JvmStatic
    private fun cancelAlarm(context: Context, reminder: NotificationType) {

        // Extras are left out because PendingIntent matching ignores them, so this still matches
        // the scheduled intent with the same request code.
        val myIntent = Intent(context, AlarmBroadcastReceiver::class.java)
        // The flags must give the same match as in scheduleAlarm. getBroadcast makes a new
        // PendingIntent if none exists, so there is always one to cancel.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(
                context, reminder.getReminderID(),
                myIntent, (PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        } else {
            PendingIntent.getBroadcast(
                context, reminder.getReminderID(),
                myIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
        alarmManager?.cancel(pendingIntent)

        // Cancelling the PendingIntent itself as well means a later getBroadcast makes a fresh
        // one.
        pendingIntent.cancel()
    }

    // if there's no previously stored value then return the current time
    private fun getNotificationScheduleTime(context: Context) : Long {
        // Reads from the same preferences file as the shown flags.
        return context.getSharedPreferences(CHANNEL_ID,Context.MODE_PRIVATE)
            .getLong(SCHEDULED_TIME,System.currentTimeMillis())
    }

    /**
     * apply() writes to disk in the background, but the in-memory value is visible at once, so
     * scheduleNotificationAlarms reads the new base time right after registration.
     */
    private fun saveNotificationScheduleTime(context: Context, whenScheduled: Long){
        context.getSharedPreferences(CHANNEL_ID,Context.MODE_PRIVATE)
            .edit()
            .putLong(SCHEDULED_TIME,whenScheduled)
            .apply()
    }

}
