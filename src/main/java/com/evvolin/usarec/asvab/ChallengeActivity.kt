/*
 * Runs the in-progress challenge from DataRepository as a paged quiz with one QuestionFragment per
 * item. Swiping is off, so the page changes only through the view model's currentPage. The
 * repository's LiveData feeds the adapter, the step progress bar and, for timed challenges, a
 * TimerHelper that redraws a countdown bar every 100 ms. A page number at or past the item count,
 * or the timer running out, leads to finishChallenge, which saves and opens the result screen.
 * Back and up ask for confirmation, and leaving clears the in-progress challenge.
 */
package com.evvolin.usarec.asvab

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.evvolin.usarec.asvab.data.DataRepository
import com.evvolin.usarec.asvab.data.managed.ChallengeType
import com.evvolin.usarec.asvab.data.unmanaged.Challenge
import com.evvolin.usarec.asvab.databinding.ActivityChallengeBinding
import java.lang.ref.WeakReference
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChallengeActivity : RepositoryLinkedActivity() {

    private val viewModel: ChallengeViewModel by viewModels()

    private class QuestionPagerAdapter(var challenge: Challenge?, fa: FragmentActivity) :
        FragmentStateAdapter(fa) {
        override fun getItemCount(): Int {
            // Reports 0 pages while challenge is null, so the pager stays empty until the first
            // repository update arrives.
            return challenge?.items?.size ?: 0
        }

        override fun createFragment(position: Int): Fragment {
            // The fragment gets only its position and must look up its item itself.
            return QuestionFragment.newInstance(position)
        }

        fun updateChallenge(it: Challenge) {
            challenge = it
            // The whole challenge is replaced, so every page is rebuilt rather than diffed.
            notifyDataSetChanged()
        }
    }

    /**
     * Outlives configuration changes, so the current page survives rotation; it starts at page 0.
     */
    class ChallengeViewModel : ViewModel() {
        var sectionIdentifier: String? = null
        val currentPage: MutableLiveData<Int> = MutableLiveData()

        init {
            currentPage.value = 0
        }
    }

    private lateinit var binding: ActivityChallengeBinding
    private lateinit var pagerAdapter: QuestionPagerAdapter
    private var dialog: AlertDialog? = null
    /**
     * Counts from the challenge's own start time, not from construction. A helper rebuilt after
     * onStop therefore resumes with the time already spent.
     */
    class TimerHelper(
        timerProgressBar: ProgressBar, startTime: Long,
        durationInSeconds: Int, private var callback: () -> Unit
    ) {
        private val startTime: Long
        private val handler: Handler
        private var duration: Long
        private var endTime: Long
        /**
         * Held weakly so queued ticks on the main looper do not keep the bar's view alive.
         */
        private var weakProgressBar: WeakReference<ProgressBar?>
        private var isStopped = false

        init {
            handler = Handler(Looper.getMainLooper())
            this.startTime = startTime
            weakProgressBar = WeakReference(timerProgressBar)
            // For example, 90 seconds gives 90000 ms, and endTime is start + 90000.
            duration = durationInSeconds * 1000L
            endTime = this.startTime + duration
            // The first tick runs in the constructor, so an already expired challenge fires
            // callback before construction returns.
            updateProgress()
        }

        fun stopTimer() {
            isStopped = true
            // Swapping in an empty callback and clearing the bar leaves a stopped helper with
            // nothing to act on.
            callback = {}
            weakProgressBar = WeakReference(null)
            handler.removeCallbacksAndMessages(null)
        }

        fun getPercentCompleteForAnalytics(): Double {
            // Elapsed fraction clamped to [minimumCountdown, 1]. For example, 45 s into 90 s gives
            // 0.5, a start in the future gives 0.00001, and past the end gives 1.0.
            var percentComplete = (System.currentTimeMillis() - startTime).toDouble() / duration
            if (percentComplete < minimumCountdown) {
                percentComplete = minimumCountdown
            }
            return if (1.0 < percentComplete) {
                1.0
            } else {
                percentComplete
            }
        }

        private fun updateProgress() {
            if (isStopped) {
                return
            }

            val offsetTime = System.currentTimeMillis()
            if (offsetTime < endTime) {
                val progressBar = weakProgressBar.get()
                var percentComplete = (offsetTime - startTime).toDouble() / duration
                // Floored at 1% so the bar never looks empty. Progress is scaled to 0..100, so 0.5
                // becomes 50.
                if (percentComplete < .01) {
                    percentComplete = .01
                }
                progressBar?.progress = (percentComplete * 100).toInt()
                // Reschedules itself every 100 ms until stopped or expired.
                handler.postDelayed({ updateProgress() }, 100)
            } else {
                // On expiry, pending ticks are dropped and the stopped flag is set before callback
                // runs.
                handler.removeCallbacksAndMessages(null)
                isStopped = true
                callback()
            }
        }

        companion object {
            const val minimumCountdown = .000_01
        }
    }

    private var timerHelper: TimerHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChallengeBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setSupportActionBar(binding.root.findViewById(R.id.toolbar))
        supportActionBar?.run {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close)
        }
        // Without a challenge the activity leaves before the pager or observers are set up.
        val challenge = DataRepository.inProgressChallenge.value ?: run {
            returnToInitialActivity()
            return
        }
        setToolbarTitle(challenge.section.name)
        binding.pager.isUserInputEnabled = false
        // Keeps one neighbouring page built on each side of the current one.
        binding.pager.offscreenPageLimit = 1
        pagerAdapter = QuestionPagerAdapter(null, this)

        binding.progressBar.setProgress(0, false)

        binding.pager.run {
            adapter = pagerAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // The bar's max is the item count, and position is 0-based. Page 0 of 10 shows
                    // one step and the header "1 of 10".
                    binding.progressBar.setProgress(position + 1, true)
                    binding.root.findViewById<TextView>(R.id.toolbar_detail_text).text = this@ChallengeActivity.getString(
                        R.string.text_challenge_number_of_number,
                        binding.pager.currentItem + 1,
                        pagerAdapter.itemCount
                    )
                }
            })
        }

        // Delivers the current challenge once the activity starts and again on each later change.
        DataRepository.inProgressChallenge.observe(this, onChallengeUpdated)

        viewModel.currentPage.observe(this, onPageUpdated)

        onBackPressedDispatcher.addCallback {
            // Any earlier dialog is dismissed first so repeated back presses do not stack dialogs.
            dialog?.dismiss()
            dialog = AlertDialog.Builder(this@ChallengeActivity, R.style.ASVAB_Dialog)
                .setNegativeButton(R.string.alert_challenge_quit_button_leave) { d, _ ->
                    d.dismiss()
                    // Leave cancels before finishing, so the in-progress challenge is cleared when
                    // the activity closes.
                    cancelChallenge()
                    finish()
                }
                .setPositiveButton(R.string.alert_challenge_quit_button_stay) { d, _ ->
                    d.dismiss()
                }
                .setTitle(R.string.alert_challenge_quit_title)
                .setMessage(R.string.alert_challenge_quit_text)
                .show()
        }
    }

    override fun onStart() {
        super.onStart()
        val challenge = DataRepository.inProgressChallenge.value
        // A null or untimed challenge hides the timer bar.
        if (challenge?.kind != ChallengeType.Timed) {
            binding.root.findViewById<ProgressBar>(R.id.timer_bar).visibility = View.GONE
        } else {
            binding.root.findViewById<ProgressBar>(R.id.timer_bar).visibility = View.VISIBLE
            // Restarts from the challenge's start time, so the bar resumes where the elapsed time
            // puts it.
            DataRepository.inProgressChallenge.value?.let { startTimer(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        Analytics.Event.logView(Analytics.Page.Challenge, this)
    }

    override fun onStop() {
        // Stopped before the activity is hidden so no ticks or expiry callback run while it is
        // stopped.
        stopTimer()
        super.onStop()
    }

    override fun onDestroy() {
        // Dismissed so the dialog does not outlive the activity.
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up goes through the back dispatcher so it shows the same quit confirmation.
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /**
     * Null values, set by finishing or cancelling, are ignored here.
     */
    private val onChallengeUpdated: (Challenge?) -> Unit = { challenge ->
        if (challenge != null) {
            setToolbarTitle(challenge.section.name)
            pagerAdapter.updateChallenge(challenge)
            binding.progressBar.max = challenge.items.size

            if (challenge.kind == ChallengeType.Timed) {
                // Each update replaces the timer, and the new one still counts from the challenge
                // start.
                startTimer(challenge)
            } else {
                stopTimer()
            }
        }
    }

    private val onPageUpdated: (Int) -> Unit = { pageNumber ->
        if (pageNumber < pagerAdapter.itemCount) {
            binding.pager.currentItem = pageNumber
        } else {
            // Reaching the end without a challenge does nothing.
            DataRepository.inProgressChallenge.value?.let { finishChallenge(it) }
        }
    }

    private fun startTimer(challenge: Challenge) {
        // Any previous timer is stopped so only one helper ticks at a time.
        timerHelper?.stopTimer()
        timerHelper = TimerHelper(
            binding.root.findViewById(R.id.timer_bar),
            challenge.start.toEpochMilli(), challenge.section.secondsPerTimedChallenge
        ) {
            val theChallenge = DataRepository.inProgressChallenge.value
            if (theChallenge != null) {
                finishChallenge(theChallenge)
            } else {
                // Only reached if the challenge was cleared before time ran out.
                logControllerProblem("Cannot end challenge when time is out")
            }
        }
    }

    private fun stopTimer() {
        timerHelper?.stopTimer()
        timerHelper = null
    }

    private fun finishChallenge(challenge: Challenge) {
        stopTimer()
        // Detached first so the later null assignment and any further updates cannot restart the
        // timer.
        DataRepository.inProgressChallenge.removeObservers(this)
        CoroutineScope(Dispatchers.Main).launch {
            // Proceeds only while the challenge has no end; a challenge that already has one is
            // left alone.
            if (challenge.end == null) {
                challenge.finish()
                val challengeId = DataRepository.save(challenge)
                // Cleared before navigating so the result screen starts with no challenge in
                // progress.
                DataRepository.inProgressChallenge.value = null
                if (challengeId != null) {
                    val intent = Intent(this@ChallengeActivity, ChallengeResultActivity::class.java)
                    intent.putExtra(ChallengeResultActivity.CHALLENGE_ID, challengeId)
                    startActivity(intent)
                    finish()
                } else {
                    logControllerProblem("Save challenge did not return an id cannot advance to ChallengeResultActivity")
                    // With no saved id there is no result to show, so the user goes back to the
                    // initial screen.
                    returnToInitialActivity()
                }
            }
        }
    }

    // Logs the message and records a non-fatal controller exception with Crashlytics
    private fun logControllerProblem(message: String) {
        Analytics.Problem.log(Analytics.Problem.Name.Controller, message)
    }

    private fun cancelChallenge() {
        val challenge = DataRepository.inProgressChallenge.value
        if (challenge != null) {
            // Stays "unknown" if the view model has no current page.
            var questionId = "unknown"
            // currentPage indexes items directly, so it must be within the item list.
            viewModel.currentPage.value?.let { currentPage ->
                questionId = challenge.items[currentPage].question.identifier
            }
            Analytics.Event.logCancellationOf(
                "${challenge.section.name}-${challenge.kind.name.lowercase(Locale.US)}",
                challenge.numberOfAnsweredQuestions,
                timerHelper?.getPercentCompleteForAnalytics() ?: TimerHelper.minimumCountdown,
                questionId
            )
        }

        stopTimer()
        // This null reaches onChallengeUpdated, which ignores it.
        DataRepository.inProgressChallenge.value = null
    }
}
