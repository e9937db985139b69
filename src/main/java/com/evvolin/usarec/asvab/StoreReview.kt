package com.evvolin.usarec.asvab

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.coroutineScope
import com.evvolin.usarec.asvab.data.ASVABSettings
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object StoreReview {
    /**
     * Milestones needed within a single app version before a prompt is considered.
     */
    private const val numberOfMilestonesRequired = 7
    /**
     * Milliseconds, as taken by delay.
     */
    private const val showReviewDelay: Long = 666

    fun addMilestone(activity: AppCompatActivity) {
        // Add in milestone and prompt the user after a certain number of milestones and a certain number of app versions
        var milestonesAtLatestVersion = ASVABSettings.getMilestoneCount(activity)
        val latestVersionWithAMilestone = ASVABSettings.getCountVersion(activity)
        val lastVersionPromptedForReview = ASVABSettings.getLastVersionPrompted(activity)

        val packageInfo: PackageInfo
        val currentVersion: Int
        try {
            packageInfo = activity.packageManager.getPackageInfo(activity.packageName, 0)
            // versionCode is the comparison key, so each release must raise it for the per-version
            // reset and the once-per-version prompt to work.
            currentVersion = packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            Analytics.Problem.logError(e)     //This should never happen when the app is installed on a device
            return
        }

        // If a new version, cache with value of 1 other wise add a milestone reached
        if (latestVersionWithAMilestone == currentVersion) {
            // Six milestones at version 42 become seven here, which reaches the threshold. The
            // first milestone after an update resets the count to 1.
            milestonesAtLatestVersion += 1
        } else {
            milestonesAtLatestVersion = 1
        }

        // The count is stored before the checks below, so it keeps growing past the threshold
        // until a prompt succeeds.
        ASVABSettings.putMilestoneCount(activity, milestonesAtLatestVersion)
        ASVABSettings.putCountVersion(activity, currentVersion)

        // Only go on if we have crossed the threshold of both milestones and updates
        if (milestonesAtLatestVersion < numberOfMilestonesRequired) return

        // We have enough milestones for this version
        // Ensure that we only prompt the user once per version
        if (currentVersion == lastVersionPromptedForReview) return

        showPrompt(activity, currentVersion)
    }

    private fun showPrompt(activity: AppCompatActivity, currentVersion: Int) {
        // Use a coroutine to ensure nothing happens immediately on the callers thread and possibly interferes with a visual update
        activity.lifecycle.coroutineScope.launch {
            // Allow a small bit of time in case additional work (like hiding a user input form) on the UI occurs.
            delay(showReviewDelay)

            val manager = ReviewManagerFactory.create(activity)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // We got the ReviewInfo object
                    val reviewInfo = task.result
                    val flow = manager.launchReviewFlow(activity, reviewInfo)
                    flow.addOnSuccessListener {
                        // The version is recorded only after the flow succeeds, so a failed
                        // request or launch lets the next milestone at this version try again.
                        ASVABSettings.putLastVersionPrompted(activity, currentVersion)
                    }
                }
                // else - Almost definitely do nothing. Analytics would need to inform developers of errors
            }
        }
    }
}
