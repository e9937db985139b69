/*
 * Runs the study reminders through the Android parts Robolectric shadows: MainActivity's stop and
 * restart, alarm firings, the boot broadcast and the notification's content intent. Alarms are
 * read back from the shadow AlarmManager by the reminder id in each PendingIntent. The
 * registration time and the shown flags live in the shared preferences file named by the channel
 * id, which tests read or seed directly. Non-fatals are read from the Crashlytics log lines. Tests
 * that send broadcasts or fire alarms idle the main looper before asserting, because delivery is
 * queued there.
 */
package com.evvolin.usarec.asvab.notification

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import com.evvolin.usarec.asvab.AppTestBase
import com.evvolin.usarec.asvab.ASVABNotifications
import com.evvolin.usarec.asvab.ActionException
import com.evvolin.usarec.asvab.ControllerException
import com.evvolin.usarec.asvab.InitialActivity
import com.evvolin.usarec.asvab.MainActivity
import com.evvolin.usarec.asvab.NotificationType
import com.evvolin.usarec.asvab.OnboardingActivity
import com.evvolin.usarec.asvab.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Study reminders as the app runs them: MainActivity's lifecycle, the alarm and boot receivers, the tap. */
@RunWith(RobolectricTestRunner::class)
class RemindersTest : AppTestBase() {
    private val alarmManager = app.getSystemService(AlarmManager::class.java)
    private val notificationManager = app.getSystemService(NotificationManager::class.java)
    /**
     * These are the reminder ids the alarms and notifications carry; assertions compare against
     * them rather than literal numbers.
     */
    private val twoDays = NotificationType.TwoDays.getReminderID()
    private val fourteenDays = NotificationType.FourteenDays.getReminderID()
    /**
     * One day in milliseconds, used for offsets from a registration time.
     */
    private val day = 86_400_000L

    @Test
    fun mainScreenSetsRemindersWhenItStopsAndCancelsThemWhenItStarts() {
        // Because the permission is denied, the screen has to ask for POST_NOTIFICATIONS during
        // setup; that request is captured next.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        importContent()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val asked = shadowOf(controller.get()).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions)

        val before = System.currentTimeMillis()
        controller.pause().stop()
        // The registration time is not read directly: it is recovered from the earliest alarm, the
        // two-day one, and then bounded by the clock around stop.
        val stoppedAt = alarms().first().second - 2 * day
        assertTrue(stoppedAt in before..System.currentTimeMillis())
        assertEquals(listOf(twoDays to stoppedAt + 2 * day, fourteenDays to stoppedAt + 14 * day), alarms())
        // RTC_WAKEUP means the trigger times are wall-clock milliseconds, which matches the
        // currentTimeMillis bounds above.
        assertTrue(shadowOf(alarmManager).scheduledAlarms.all { it.getType() == AlarmManager.RTC_WAKEUP })
        assertNotNull(notificationManager.getNotificationChannel(ASVABNotifications.CHANNEL_ID))

        // Restarting runs onStart again, which leaves no alarms; a different
        // lastRequestedPermission shows the permission is asked for again.
        controller.restart()
        assertEquals(emptyList<Pair<Int, Long>>(), alarms())
        assertNotSame(asked, shadowOf(controller.get()).lastRequestedPermission)
    }

    @Test
    fun firedAlarmShowsItsRemindersNotificationAndMarksItShown() {
        ASVABNotifications.registerLocalNotifications(app)
        // Fires every scheduled alarm at once, whatever its trigger time.
        shadowOf(alarmManager).scheduledAlarms.forEach { shadowOf(alarmManager).fireAlarm(it) }
        shadowOf(Looper.getMainLooper()).idle()

        assertShown(twoDays, R.string.text_notifications_timeframe_1_title, R.string.text_notifications_timeframe_1_body)
        assertShown(fourteenDays, R.string.text_notifications_timeframe_2_title, R.string.text_notifications_timeframe_2_body)
        // The shown flags are kept in the preferences file named by the channel id, under these
        // keys.
        val prefs = app.getSharedPreferences(ASVABNotifications.CHANNEL_ID, 0)
        assertTrue(prefs.getBoolean("notification 1 has been shown", false))
        assertTrue(prefs.getBoolean("notification 2 has been shown", false))
    }

    @Test
    fun bootCompletedSetsTheAlarmsAgainFromTheStoredTime() {
        // The reminders were registered a day before the reboot, which dropped their alarms.
        val registeredAt = System.currentTimeMillis() - day
        storeRegistrationTime(registeredAt)

        // No alarms existed before the boot, so both alarms below are derived from the stored
        // time, not from the current clock.
        boot()
        assertEquals(listOf(twoDays to registeredAt + 2 * day, fourteenDays to registeredAt + 14 * day), alarms())
    }

    @Test
    fun tappingTheNotificationOpensTheStartScreenAndLogsItsTypeOnce() {
        AlarmBroadcastReceiver.displayNotification(app, NotificationType.FourteenDays)
        // The notification is tapped by sending its content intent directly.
        notificationManager.activeNotifications.single().notification.contentIntent.send()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(InitialActivity::class.java.name, opened.component!!.className)
        assertEquals(fourteenDays, opened.getIntExtra("reminder id", 0))
        val newTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Both flags must be present; other flags may be set as well.
        assertEquals(newTask, opened.flags and newTask)

        Robolectric.buildActivity(InitialActivity::class.java, opened).setup().recreate()
        // The start screen goes on as from the launcher (first run: onboarding) once the content is in; each
        // instance (before and after the rotation) imports and moves on once.
        repeat(2) { assertEquals(OnboardingActivity::class.java.name, nextStarted().component!!.className) }
        // Two instances ran, yet there is exactly one event; its parameters appear as sorted
        // key=value pairs in braces.
        assertEquals(listOf("event opened_via_push_notification {notification_type=fourteen_days}"),
            analyticsEvents().filter { "opened_via_push" in it })
    }

    @Test
    fun overdueReminderNotYetShownIsShownOnceWhenTheAlarmsAreSet() {
        // Registered (both not yet shown) three days ago.
        ASVABNotifications.registerLocalNotifications(app)
        // Three days ago means the two-day reminder is due and the fourteen-day one is not.
        val registeredAt = System.currentTimeMillis() - 3 * day
        storeRegistrationTime(registeredAt)

        // The first boot posts the overdue two-day notification and sets only the fourteen-day
        // alarm.
        boot()
        assertEquals(listOf(twoDays), notificationManager.activeNotifications.map { it.id })
        assertEquals(listOf(fourteenDays to registeredAt + 14 * day), alarms())

        // Shown already: setting the alarms again clears it and does not show it twice.
        boot()
        assertEquals(emptyList<Int>(), notificationManager.activeNotifications.map { it.id })
    }

    @Test
    fun alarmWithoutAKnownReminderShowsTheTwoDayOneAndWithoutExtrasReportsANonFatal() {
        // Extras without the id read as 0, an unknown id: the two-day reminder, and an action non-fatal.
        AlarmBroadcastReceiver().onReceive(app, Intent().putExtra("other", 1))
        assertEquals(listOf(twoDays), notificationManager.activeNotifications.map { it.id })
        // A known id was missing, so the reminder shown is the two-day default, along with an
        // ActionException report.
        assertEquals(ActionException::class.java, nonFatals().single())

        notificationManager.cancelAll()
        // Clearing the log means the next nonFatals sees only the second call's report.
        ShadowLog.reset()
        // With no extras at all, nothing is shown and a ControllerException is reported instead.
        AlarmBroadcastReceiver().onReceive(app, Intent())
        assertEquals(0, notificationManager.activeNotifications.size)
        assertEquals(ControllerException::class.java, nonFatals().single())
    }

    @Test
    fun bootReceiverReportsANullActionAndIgnoresOtherActions() {
        BootReceiver().onReceive(app, Intent())
        assertEquals(ControllerException::class.java, nonFatals().single())
        // A locked-boot broadcast is not acted on: it sets no alarms.
        BootReceiver().onReceive(app, Intent(Intent.ACTION_LOCKED_BOOT_COMPLETED))
        assertEquals(emptyList<Pair<Int, Long>>(), alarms())
    }

    /** The pending alarms as (reminder id, trigger time), earliest first. */
    @Suppress("DEPRECATION") // the shadow's alarm has no getter for its PendingIntent
    private fun alarms() = shadowOf(alarmManager).scheduledAlarms
        .map { shadowOf(it.operation).savedIntent.getIntExtra("reminder id", 0) to it.getTriggerAtMs() }
        .sortedBy { it.second }

    /** Where registerLocalNotifications keeps its time (the app's preferences file). */
    private fun storeRegistrationTime(millis: Long) = app.getSharedPreferences(ASVABNotifications.CHANNEL_ID, 0)
        .edit().putLong("notifications were last scheduled at", millis).commit()

    /** The system's broadcast, delivered through the manifest's intent filter. */
    private fun boot() {
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // Runs the receiver the broadcast queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun assertShown(id: Int, title: Int, body: Int) {
        // single throws when the id has no posted notification, so a missing notification fails
        // here.
        val notification = notificationManager.activeNotifications.single { it.id == id }.notification
        assertEquals(app.getString(title), notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(app.getString(body), notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(R.drawable.ic_notification_icon, notification.smallIcon.resId)
        assertEquals(ASVABNotifications.CHANNEL_ID, notification.channelId)
    }

    /**
     * Classes of the throwables logged under Crashlytics' tag; recordException logs the throwable
     * with its warning, and plain log lines carry none, so mapNotNull drops them.
     */
    private fun nonFatals() = ShadowLog.getLogsForTag("FirebaseCrashlytics").mapNotNull { it.throwable?.javaClass }
}
