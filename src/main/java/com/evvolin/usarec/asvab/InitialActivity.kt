package com.evvolin.usarec.asvab

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import com.evvolin.usarec.asvab.data.ASVABSettings
import com.evvolin.usarec.asvab.data.DataRepository

/**
 * This class' sole purpose is to display the launch screen left up until
 * data can be loaded the first time. It then moves on to the next
 * activity.
 */
class InitialActivity : RepositoryLinkedActivity() {
    private val viewModel: InitialViewModel by viewModels()
    private var hasMovedOn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback can fire more than once; moveOn ignores repeat calls.
        DataRepository.update(this) { moveOn() }
        setContentView(R.layout.activity_initial)
        // 0 means the reminder id extra is absent, so the app was not opened from a notification.
        val reminderID = intent.getIntExtra(ASVABNotifications.NOTIFICATION_REMINDER_ID, 0)
        // The flag lives in the view model, which survives rotation, so one notification open is
        // logged only once.
        if (reminderID != 0 && !viewModel.hasLoggedNotificationType) {
            val type = NotificationType.fromReminderID(reminderID)
            Analytics.Event.logOpenedViaPushNotification(type.analyticValue)
            viewModel.hasLoggedNotificationType = true
        }
    }

    override fun onResume() {
        super.onResume()
        Analytics.Event.logView(Analytics.Page.Initial, this)
    }

    private fun moveOn() {
        //It's quite possible for data update to call moveOn multiple times,
        //so if we've already moved on just return
        if (hasMovedOn) return
        hasMovedOn = true
        val hasViewedOnboarding = ASVABSettings.hasViewedOnboarding(this)
        if (hasViewedOnboarding) {
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            startActivity(Intent(this, OnboardingActivity::class.java))
        }
        // Finishing removes the launch screen so Back does not return to it.
        finish()
    }

    class InitialViewModel: ViewModel() {
        var hasLoggedNotificationType = false
    }
}
