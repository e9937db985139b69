/*
 * Shows the results of one finished challenge, whose ID comes from the launching intent. The
 * challenge is loaded as LiveData from DataRepository. Each non-null emission is copied into the
 * view model, then drives the bound score data, toolbar title, stats rows, action buttons and
 * accessibility summary. The view model's copy of the challenge is what the back handler, the
 * review and new-challenge buttons, and sharing read. Sharing draws the portrait results view into
 * a bitmap, writes it as a JPEG in the cache directory, and sends it through a FileProvider URI.
 */
package com.evvolin.usarec.asvab

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.icu.text.NumberFormat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider
import androidx.core.view.get
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvolin.usarec.asvab.data.DataRepository
import com.evvolin.usarec.asvab.data.Scoring
import com.evvolin.usarec.asvab.data.unmanaged.Challenge
import com.evvolin.usarec.asvab.databinding.ChallengeProgressBinding
import com.evvolin.usarec.asvab.ui.Animations
import com.evvolin.usarec.asvab.ui.ProgressBindingObject
import com.evvolin.usarec.asvab.view.questionAccentStyle
import com.evvolin.usarec.asvab.view.questionStyle
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.ArrayList
import java.util.Locale

class ChallengeResultActivity : RepositoryLinkedActivity() {
    companion object {
        const val CHALLENGE_ID = "challenge id"
        /**
         * This is the default passed to getLongExtra, so it means the intent carried no challenge
         * ID.
         */
        const val NOT_FOUND = -1L
    }

    /**
     * Lives in the view model so the loaded challenge and the store-review flag survive
     * configuration changes; the flag makes StoreReview.addMilestone run once per view model, not
     * on every resume.
     */
    class ChallengeResultViewModel : ViewModel() {
        val challenge = MutableLiveData<Challenge>()
        var challengeID = NOT_FOUND
        var hasLoggedStoreReviewView = false
    }

    private lateinit var binding: ChallengeProgressBinding
    /**
     * Holds the stat views built by setStats so animateData can bounce them; it is rebuilt on each
     * challenge emission.
     */
    private val statsList: MutableList<View> = ArrayList()
    private val viewModel: ChallengeResultViewModel by viewModels()
    private val secondsPerMin = 60

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.challengeID = intent.getLongExtra(CHALLENGE_ID, NOT_FOUND)
        if (viewModel.challengeID == NOT_FOUND) {
            logException("Started ChallengeResultActivity without a challengeID", Analytics.Problem.Name.Controller)
            // A blank view is set so the activity has content while it redirects and returns
            // early.
            setContentView(View(this))
            returnToInitialActivity()
            return
        }
        setContentView(R.layout.activity_challenge_result)
        binding = ChallengeProgressBinding.bind(findViewById(R.id.challenge_mode_content_root))
        binding.numberFormat = NumberFormat.getNumberInstance()
        binding.percentFormat = NumberFormat.getPercentInstance()
        val challengeData = DataRepository.getChallenge(viewModel.challengeID)
        // The observer can fire more than once; null emissions are ignored, so the screen keeps
        // the last challenge shown.
        challengeData.observe(this) { challenge ->
            if (challenge != null) {
                // Stored first so the back handler and share action read the same challenge that
                // the UI was built from.
                viewModel.challenge.value = challenge
                binding.data = ProgressBindingObject.from(this@ChallengeResultActivity, challenge)
                setToolbarTitle(challenge.section.name)
                setStats(challenge)
                setButtons(challenge)
                setContentDescription(binding, challenge)
            }
        }
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)

        // Logs the exit with the score and a key such as the section name, a dash and the
        // lowercased kind; if no challenge has loaded yet, those two entries are left out of the
        // bundle.
        onBackPressedDispatcher.addCallback {
            Analytics.Event.logSelection(
                "exit",
                Analytics.ContentType.ChallengeResultsButtonset,
                Bundle().also {
                    viewModel.challenge.value?.let { challenge ->
                        it.putLong("score", Scoring.score(challenge).toLong())
                        it.putString("challenge", "${challenge.section.name}-${challenge.kind.name.lowercase(Locale.US)}")
                    }
                }
            )
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        Analytics.Event.logView(Analytics.Page.ChallengeResults, this)

        if (viewModel.hasLoggedStoreReviewView.not()) {
            StoreReview.addMilestone(this)
            viewModel.hasLoggedStoreReviewView = true
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the bounce replays when the user comes back from the review
        // screen.
        animateData()
    }

    override fun onDestroy() {
        statsList.clear()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.share_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Sending the up button through the dispatcher makes it log the same exit event as
                // the back gesture.
                onBackPressedDispatcher.onBackPressed()
                true
            }

            R.id.share -> {
                Analytics.Event.logShare("result_image", Analytics.Page.ChallengeResults)
                // The portrait content is drawn into a bitmap, saved, then shared; if the
                // challenge is still null, only the image is sent.
                shareChallenge(viewModel.challenge.value, saveToFile(renderBitmap(binding.mainContentPortrait)))
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setContentDescription(binding: ChallengeProgressBinding, challenge: Challenge) {
        // Elapsed whole seconds. The average uses integer division, e.g. 95 s over 4 answered
        // questions gives 23 s; zero answered gives 0 rather than dividing by zero.
        val duration = Duration.between(challenge.start, challenge.end).seconds
        val averageTime = if (challenge.numberOfAnsweredQuestions > 0) duration / challenge.numberOfAnsweredQuestions else 0L
        // The fraction correct is formatted by the locale's percent format, e.g. 7 of 10 becomes
        // 0.7, shown as 70% in US English.
        binding.mainContentPortrait.contentDescription = getString(
            R.string.text_challenge_result_summary_accessibility,
            Scoring.score(challenge),
            NumberFormat.getPercentInstance().format(if (challenge.numberOfAnsweredQuestions > 0) challenge.numberOfCorrectAnswers.toFloat() / challenge.numberOfAnsweredQuestions else 0f),
            duration,
            averageTime,
            challenge.mostContiguousCorrectAnswers
        )
    }

    private fun animateData() {
        // Timeline after onStart: the score bounces at 600 ms, percent correct at 700 ms, the
        // stats at 800 ms; statsList is read only when that last runnable runs.
        binding.root.postDelayed(
            {
                Animations.startSpringBounceAnimation(binding.score, 0.35f, 4.0f)
                binding.root.postDelayed({ Animations.startSpringBounceAnimation(binding.percentCorrect, 0.35f, 2.4f) }, 100)
                binding.root.postDelayed(
                    {
                        statsList.forEach { Animations.startSpringBounceAnimation(it, 0.35f, 2.4f) }
                    },
                    200
                )
            },
            600
        )
    }

    private fun setButtons(challenge: Challenge) {
        // Cleared because each emission calls this again; without it the buttons would pile up,
        // and the indices 0 and 1 used below would point at stale views.
        binding.buttons.removeAllViews()
        (LayoutInflater.from(this).inflate(R.layout.multiline_button, binding.buttons, false) as AppCompatTextView).apply {
            text = getString(R.string.button_results_review)
            setOnClickListener {
                Analytics.Event.logSelection(
                    "review",
                    Analytics.ContentType.ChallengeResultsButtonset,
                    Bundle().also {
                        it.putLong("score", Scoring.score(challenge).toLong())
                        val challengeKey = "${challenge.section.name}-${challenge.kind.name.lowercase(Locale.US)}"
                        it.putString("challenge", challengeKey)
                    }
                )
                val intent = Intent(this@ChallengeResultActivity, ReviewChallengeActivity::class.java)
                intent.putExtra(ReviewChallengeActivity.CHALLENGE_ID, viewModel.challengeID)
                startActivity(intent)
            }
            questionStyle()
            binding.buttons.addView(this)
        }

        (LayoutInflater.from(this).inflate(R.layout.multiline_button, binding.buttons, false) as AppCompatTextView).apply {
            text = getString(R.string.button_results_start_new_challenge)
            setOnClickListener {
                Analytics.Event.logSelection(
                    "take-another-challenge",
                    Analytics.ContentType.ChallengeResultsButtonset,
                    Bundle().also {
                        it.putLong("score", Scoring.score(challenge).toLong())
                        val challengeKey = "${challenge.section.name}-${challenge.kind.name.lowercase(Locale.US)}"
                        it.putString("challenge", challengeKey)
                    }
                )

                startActivity(Intent(this@ChallengeResultActivity, ChallengeChoiceActivity::class.java).also { intent ->
                    intent.putExtra(ChallengeChoiceActivity.SECTION_ID, challenge.section.identifier)
                })
                // The new challenge chooser slides in from the left, and this screen finishes so
                // it is not left on the back stack.
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                finish()
            }
            questionAccentStyle()
            binding.buttons.addView(this)
        }

        // Staggered so the review button starts sliding 100 ms before the new-challenge button.
        Animations.startSlideUpAnimation(binding.buttons[0], 400.0f, 200L)
        Animations.startSlideUpAnimation(binding.buttons[1], 400.0f, 300L)
    }

    private fun setStats(challenge: Challenge) {
        // Both the layout and the list are cleared so repeated emissions neither duplicate rows
        // nor animate detached views.
        binding.stats.removeAllViews()
        statsList.clear()
        val duration = Duration.between(challenge.start, challenge.end).seconds
        // addStat returns a view, which is kept so it can be animated later.
        statsList.add(
            ChallengeChoiceActivity.addStat(
                binding = binding,
                label = getString(R.string.text_challenge_elapsed_time),
                value = formatDuration(duration)
            )
        )
        val averageTime = if (challenge.numberOfAnsweredQuestions > 0) duration / challenge.numberOfAnsweredQuestions else 0L
        statsList.add(
            ChallengeChoiceActivity.addStat(
                binding = binding,
                label = getString(R.string.text_challenge_average),
                value = formatDuration(averageTime)
            )
        )
        statsList.add(
            ChallengeChoiceActivity.addStat(
                binding = binding,
                label = getString(R.string.text_challenge_streak),
                value = String.format(Locale.US, "%d", challenge.mostContiguousCorrectAnswers)
            )
        )
    }

    /**
     * Splits seconds into minutes and seconds, e.g. 125 gives "2m 5s", 45 gives "45s" and 0 gives
     * "0s"; for 120 the seconds part is dropped, leaving "2m " with its trailing space.
     */
    private fun formatDuration(elapsedSeconds: Long): String {
        val builder = StringBuilder()
        var remainingSeconds = elapsedSeconds
        // The float check is true exactly when there are at least 60 seconds.
        if (remainingSeconds.toFloat() / secondsPerMin >= 1.0f) {
            builder.append("${remainingSeconds / secondsPerMin}m ")
            remainingSeconds %= secondsPerMin
        }
        if (remainingSeconds > 0 || builder.isEmpty()) builder.append("${remainingSeconds}s")
        return builder.toString()
    }

    private fun renderBitmap(view: View): Bitmap {
        // The bitmap is sized to the view's current laid-out width and height, and draw copies
        // what the view shows now.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    private fun saveToFile(bitmap: Bitmap): File {
        // A fixed name, so each share overwrites the previous image; createNewFile does nothing if
        // the file exists, and FileOutputStream truncates it.
        val imageFile = File(cacheDir, "challenge_result.jpg")
        imageFile.createNewFile()
        val output = FileOutputStream(imageFile)
        // JPEG at quality 85 on a 0–100 scale.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, output)
        output.close()
        return imageFile
    }

    private fun shareChallenge(challenge: Challenge?, file: File) {
        val intent = Intent()
        // Turns the cache file into a content URI under this authority so the receiving app reads
        // it through the provider, not by file path.
        val imageUri = FileProvider.getUriForFile(this, "com.evvolin.usarec.asvab.file_provider", file)
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_STREAM, imageUri)
        if (challenge == null) logException("Cannot read challenge title - will share picture", Analytics.Problem.Name.Action)
        else {
            intent.putExtra(
                Intent.EXTRA_TEXT,
                resources.getQuantityString(R.plurals.text_results_share, Scoring.score(challenge), Scoring.score(challenge), challenge.section.name)
            )
        }
        // A wildcard image type lets any app that accepts images appear in the chooser.
        intent.type = "image/*"
        startActivity(Intent.createChooser(intent, "Share Results"))
    }

    // Logs the message and records a non-fatal exception of the given kind with Crashlytics
    private fun logException(message: String, name: Analytics.Problem.Name) {
        Analytics.Problem.log(name, message)
    }
}
