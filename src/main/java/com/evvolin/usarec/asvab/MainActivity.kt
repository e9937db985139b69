/*
 * Hosts the main screen: four fragments are placed into fixed containers once, and a bottom
 * navigation bar decides which of three containers is visible, logging each page view. The
 * selected tab is saved in the instance state bundle and reselected after recreation. Each resume
 * reselects the current tab, so visibility and logging are reapplied. The latest repository
 * content is copied into a public field. When the activity becomes visible, scheduled reminder
 * alarms are cancelled and notification permission is requested; when it stops, local
 * notifications are registered again.
 */
package com.evvolin.usarec.asvab

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.evvolin.usarec.asvab.data.DataRepository
import com.evvolin.usarec.asvab.data.unmanaged.Content
import com.evvolin.usarec.asvab.databinding.MainActivityBinding

/**
 * Bundle key for the selected bottom bar item ID, written in onSaveInstanceState and read in
 * onCreate.
 */
private const val BOTTOM_BAR_TAB_ID = "tab id"

class MainActivity : RepositoryLinkedActivity() {

    /**
     * Stays null until the observer set up in onCreate receives the first value from
     * DataRepository.content.
     */
    var content : Content? = null
    private lateinit var binding : MainActivityBinding

    /**
     * Registered as a property initializer, so the launcher exists before the activity starts, as
     * registerForActivityResult requires.
     */
    val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { _ ->}
    //there is no action on the output of the request permission flow so we are not going to pass in a meaningful argument here

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // With this activity as lifecycle owner, updates arrive only while it is started, and the
        // observer is removed on destroy.
        DataRepository.content.observe(this) { content = it }

        binding = MainActivityBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // Fragments are added only on first creation; after recreation the fragment manager
        // restores them into their containers itself.
        if (savedInstanceState == null) {

            supportFragmentManager.beginTransaction()
                .replace(R.id.challenge_container, ChallengesFragment.newInstance())
                .commitNow()

            supportFragmentManager.beginTransaction()
                .replace(R.id.study_plan_container, StudyPlanFragment.newInstance())
                .commitNow()

            supportFragmentManager.beginTransaction()
                .replace(R.id.guide_container, GuideFragment.newInstance())
                .commitNow()

            supportFragmentManager.beginTransaction()
                .replace(R.id.disclaimer_container, DisclaimerFragment())
                .commitNow()
        }

        // Each branch shows one tab container, hides the other two and logs that page; any other
        // ID, including challenges, takes the challenge branch. The disclaimer container is left
        // as it is.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.guide -> {
                    binding.challengeContainer.visibility = View.INVISIBLE
                    binding.studyPlanContainer.visibility = View.INVISIBLE
                    binding.guideContainer.visibility = View.VISIBLE

                    Analytics.Event.logView(
                        Analytics.Page.Guide,
                        this
                    )
                }

                R.id.study_plan -> {
                    binding.challengeContainer.visibility = View.INVISIBLE
                    binding.studyPlanContainer.visibility = View.VISIBLE
                    binding.guideContainer.visibility = View.INVISIBLE

                    Analytics.Event.logView(
                        Analytics.Page.StudyPlan,
                        this
                    )

                }

                else -> {
                    binding.challengeContainer.visibility = View.VISIBLE
                    binding.studyPlanContainer.visibility = View.INVISIBLE
                    binding.guideContainer.visibility = View.INVISIBLE

                    Analytics.Event
                        .logView(
                            Analytics.Page.ChallengeSectionSelection,
                            this
                        )
                }
            }

            true
        }

        // Setting selectedItemId runs the listener above, so the restored tab gets its visibility
        // and a view log; without a saved value the challenge branch is used.
        if (savedInstanceState != null) {
            binding.bottomNavigation.selectedItemId = savedInstanceState
                .getInt(BOTTOM_BAR_TAB_ID, R.id.challenges)
        }
    }

    override fun onResume() {
        super.onResume()

        // Assigning the current ID back reruns the selection listener on every resume, which
        // reapplies container visibility and logs a view.
        binding.bottomNavigation.selectedItemId = binding.bottomNavigation.selectedItemId

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt(BOTTOM_BAR_TAB_ID, binding.bottomNavigation.selectedItemId)
    }

    override fun onStop() {
        super.onStop()

        // onStart cancels these alarms, so reminders are pending only while the activity is
        // stopped.
        ASVABNotifications.registerLocalNotifications(this)
    }

    override fun onStart() {
        super.onStart()

        ASVABNotifications.removeScheduledNotificationAlarms(this)

        requestNotificationsPermission()
    }

    private fun requestNotificationsPermission(){

        // The notification runtime permission exists only from API 33, so older versions skip the
        // request, and nothing is asked if it is already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {

            if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
            else {
                // Directly ask for the permission.
                // The registered ActivityResultCallback gets the result of this request.
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

    }
}
