/*
 * Drives the challenge screens in Robolectric over freshly imported content. Tests save challenges
 * or start them from a section's choice screen, build activities with start, and move on with
 * follow, which waits for the intent that background work fires. Every controller is kept in
 * screens and closed after the test. Assertions read view texts, colours and drawables, log lines
 * from the Play review library, and the challenges read back from DataRepository.
 */
package com.evvolin.usarec.asvab

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.evvolin.usarec.asvab.data.ASVABSettings
import com.evvolin.usarec.asvab.data.DataRepository
import com.evvolin.usarec.asvab.data.managed.ChallengeType
import com.evvolin.usarec.asvab.data.unmanaged.Question
import com.evvolin.usarec.asvab.data.unmanaged.Section
import com.evvolin.usarec.asvab.databinding.ChallengeModeButtonsBinding
import com.google.android.material.appbar.CollapsingToolbarLayout
import java.io.File
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** Taking a challenge as a user does, from a section's choice screen to its results, review and explanations. */
@RunWith(RobolectricTestRunner::class)
// The challenge timer reads System.currentTimeMillis(); instrumenting ChallengeActivity (with its TimerHelper)
// makes that read follow Robolectric's clock, so the timed test advances time instead of waiting.
@Config(instrumentedPackages = ["com.evvolin.usarec.asvab.ChallengeActivity"])
class ChallengeFlowTest : AppTestBase() {
    /**
     * Holds each controller built by start, by follow and by the missing-extra test, so
     * closeScreens can close each one.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        // The in-progress challenge lives on the process-wide repository, so a challenge started
        // by an earlier test would otherwise still be set here.
        DataRepository.inProgressChallenge.value = null
        importContent()
    }

    /** A screen left alive would go on observing the repository, which outlives the test. */
    @After
    fun closeScreens() = screens.forEach { it.close() }

    @Test
    fun choiceShowsTheSectionsProgressStatsAndButtonsAndAButtonStartsItsChallenge() {
        // Two of three answered right: the percent text rounds 2/3 to 67%, while the progress bar
        // shows 66. Three of the section's five questions have been attempted, and the first two
        // correct answers in a row give a longest streak of 2.
        saveChallenge("arithmetic-reasoning", "ar-01" to true, "ar-02" to true, "ar-03" to false)
        val choice = choice("arithmetic-reasoning")
        assertEquals("Arithmetic Reasoning", choice.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).title)
        assertEquals("20 points", choice.text(R.id.score))
        assertEquals("67%", choice.text(R.id.percent_correct))
        assertEquals(66, choice.findViewById<ProgressBar>(R.id.progress_bar).progress)
        val icon = choice.findViewById<ImageView>(R.id.icon).drawable
        assertEquals(app.resources.getIdentifier("icon_section_arithmetic", "drawable", app.packageName),
            shadowOf(icon).createdFromResId)
        // texts flattens the stat cells in layout order, so labels and values alternate.
        assertEquals(listOf("High score", "20", "Progress", "3 of 5", "Longest streak", "2"), texts(choice.findViewById(R.id.stats)))
        assertEquals(listOf("Quick challenge", "3 questions", "Timed challenge", "5 questions in 5 minutes"),
            texts(choice.findViewById(R.id.buttons)))

        // The timed button puts a Timed challenge holding the section's 5 questions into the
        // repository, starts ChallengeActivity and finishes the choice screen.
        choice.findViewById<View>(R.id.timed_challenge).performClick()
        assertEquals(ChallengeActivity::class.java.name, shadowOf(choice).nextStartedActivity.component!!.className)
        val started = DataRepository.inProgressChallenge.value!!
        assertEquals(ChallengeType.Timed to 5, started.kind to started.items.size)
        assertTrue(choice.isFinishing)
    }

    @Test
    fun eachButtonsWordingFollowsItsOwnQuestionCount() {
        // Inflating the buttons binding alone, attached to a throwaway LinearLayout, lets the test
        // supply any section without going through the database.
        val buttons = ChallengeModeButtonsBinding.inflate(android.view.LayoutInflater.from(app), android.widget.LinearLayout(app), true)
        // Judging by the expected wording, 1, 5 and 60 are the quick count, the timed count and
        // the time limit in seconds, so both singular forms appear.
        buttons.section = Section.blank.let {
            Section(it.identifier, it.name, it.icon, it.about, 1, 5, 60, it.questions, 0, 0, 0, 0)
        }
        // Applies the section to the views now instead of on the next frame.
        buttons.executePendingBindings()
        assertEquals(listOf("Quick challenge", "1 question", "Timed challenge", "5 questions in 1 minute"),
            texts(buttons.quickChallenge) + texts(buttons.timedChallenge))
    }

    @Test
    fun quickChallengeAsksEachQuestionMarksTheAnswerAndSavesItsResults() {
        // Mastering three of the five questions leaves the pictured mk-02 among the quick challenge's three.
        repeat(3) { saveChallenge("mathematics-knowledge", "mk-01" to true, "mk-03" to true, "mk-04" to true) }
        val choice = choice("mathematics-knowledge")
        choice.findViewById<View>(R.id.quick_challenge).performClick()
        // follow waits for the intent the click fires, then builds that screen.
        val challenge = follow<ChallengeActivity>()
        val items = DataRepository.inProgressChallenge.value!!.items
        assertTrue(items.any { it.question.identifier == "mk-02" })
        // A quick challenge has no time limit, so its timer bar is hidden.
        assertEquals(View.GONE, challenge.findViewById<View>(R.id.timer_bar).visibility)
        assertEquals("Mathematics Knowledge", challenge.findViewById<Toolbar>(R.id.toolbar).title)

        items.forEachIndexed { page, item ->
            val question = item.question
            assertEquals("${page + 1} of 3", challenge.text(R.id.toolbar_detail_text))
            // Several page fragments can exist at once, so the test picks the page by its POSITION
            // argument.
            val view = challenge.supportFragmentManager.fragments.filterIsInstance<QuestionFragment>()
                .first { it.requireArguments().getInt(QuestionFragment.POSITION) == page }.requireView()
            val images = view.findViewById<ViewGroup>(R.id.images).children.toList()
            // Each image is checked against the drawable resource its media entry resolves to.
            assertEquals(question.media.map { it.getIDFromImageLocation(app) },
                images.map { shadowOf(it.findViewById<ImageView>(R.id.image).drawable).createdFromResId })
            assertTrue(shadowOf(view.findViewById<WebView>(R.id.question_text)).lastLoadDataWithBaseURL.data.contains(question.text))
            val answers = view.findViewById<ViewGroup>(R.id.answers).children.map { it as TextView }.toList()
            // Both sides are sorted, so the check holds whatever order the answers are shown in.
            assertEquals((question.incorrectAnswers + question.correctAnswer).map { it.text }.sorted(), answers.map { it.text.toString() }.sorted())

            // The first question is answered wrong, the others right; the correct answer is marked either way.
            val chosen = answers.first { (it.text == question.correctAnswer.text) == (page > 0) }
            chosen.performClick()
            assertEquals(color(if (page > 0) R.color.question_correct else R.color.question_incorrect), chosen.backgroundTintList!!.defaultColor)
            assertEquals(color(R.color.question_correct), answers.first { it.text == question.correctAnswer.text }.backgroundTintList!!.defaultColor)
            // After one tap no answer accepts further clicks.
            assertTrue(answers.none { it.isClickable })
            assertEquals(chosen.text, item.result!!.answer.text)
            // Moves the main looper one second ahead so the screen can go on to the next question,
            // or save and open results after the last one.
            idle(1000)
        }

        val results = follow<ChallengeResultActivity>()
        assertTrue(challenge.isFinishing)
        assertNull(DataRepository.inProgressChallenge.value)
        val saved = DataRepository.getChallenge(results.intent.getLongExtra("challenge id", -1)).await { it != null }!!
        // Only page 0 was answered wrong, so 2 of 3 are correct, and the saved items keep the
        // order they were asked in.
        assertEquals(items.map { it.question.identifier } to 2, saved.items.map { it.question.identifier } to saved.numberOfCorrectAnswers)
        assertEquals("20 points", results.text(R.id.score))
    }

    @Test
    fun timedChallengeEndsWhenItsTimeIsUpAndOpensItsResults() {
        val choice = choice("word-knowledge")
        // Robolectric's clock starts in 1970; the challenge's start is read from the wall clock.
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli())
        choice.findViewById<View>(R.id.timed_challenge).performClick()
        val challenge = follow<ChallengeActivity>()
        val timer = challenge.findViewById<ProgressBar>(R.id.timer_bar)
        assertEquals(View.VISIBLE, timer.visibility)

        idle(75_000) // half of the section's 150 s
        // A band around the midpoint is accepted instead of one exact value.
        assertTrue("progress ${timer.progress}", timer.progress in 40..55)
        assertNull(shadowOf(challenge).peekNextStartedActivity())
        // 75 s plus 80 s is 155 s, which is past the 150 s limit, so time has run out.
        idle(80_000)

        val results = follow<ChallengeResultActivity>()
        assertTrue(challenge.isFinishing)
        val saved = DataRepository.getChallenge(results.intent.getLongExtra("challenge id", -1)).await { it != null }!!
        // Five questions were asked and none were answered.
        assertEquals(5 to 0, saved.numberOfQuestions to saved.numberOfAnsweredQuestions)
        // No answers: the average per question is 0 rather than a division by zero.
        assertEquals(listOf("Average per question", "0s"), texts(results.findViewById(R.id.stats)).subList(2, 4))
    }

    @Test
    fun quittingAsksThenStayGoesOnAndLeaveEndsWithoutSaving() {
        val choice = choice("general-science")
        choice.findViewById<View>(R.id.quick_challenge).performClick()
        val challenge = follow<ChallengeActivity>()

        // Going back asks for confirmation instead of leaving at once.
        challenge.onBackPressedDispatcher.onBackPressed()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(ask.isShowing)
        // The positive button is Stay, which dismisses the dialog and keeps the challenge running.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick() // Stay
        idle()
        assertFalse(ask.isShowing || challenge.isFinishing)
        assertTrue(DataRepository.inProgressChallenge.value != null)

        // The toolbar's only ImageButton child is its close icon.
        challenge.findViewById<Toolbar>(R.id.toolbar).children.first { it is ImageButton }.performClick() // close
        val again = ShadowDialog.getLatestDialog() as AlertDialog
        // Each quit attempt builds a new dialog.
        assertTrue(again !== ask && again.isShowing)
        assertEquals("Leave", again.getButton(AlertDialog.BUTTON_NEGATIVE).text)
        again.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(challenge.isFinishing)
        assertNull(DataRepository.inProgressChallenge.value)
        assertNull(shadowOf(challenge).peekNextStartedActivity())
        // Leaving saves nothing, so the completed count is still 0.
        assertEquals(0, DataRepository.content.await { it != null }!!.totalNumberOfChallengesCompleted)
    }

    @Test
    fun resultsShowTheChallengeAndOpenReviewANewChallengeAndSharing() {
        val id = saveChallenge("arithmetic-reasoning", "ar-01" to true, "ar-02" to true, "ar-03" to false)
        // Opened directly with the saved id, without going through a choice screen.
        val results = start(ChallengeResultActivity::class.java, Intent().putExtra("challenge id", id))
        assertEquals("20 points", results.text(R.id.score))
        assertEquals("67%", results.text(R.id.percent_correct))
        // The saved 60 s span shows as 1m, and 60 s over 3 questions gives 20s per question.
        assertEquals(listOf("Elapsed time", "1m", "Average per question", "20s", "Streak", "2"), texts(results.findViewById(R.id.stats)))
        val buttons = results.findViewById<ViewGroup>(R.id.buttons).children.toList()
        assertEquals(listOf("Review answers", "Start new challenge"), buttons.map { (it as TextView).text.toString() })

        buttons[0].performClick()
        val review = shadowOf(results).nextStartedActivity
        // The review screen receives the challenge id under the extra key "section id".
        assertEquals(ReviewChallengeActivity::class.java.name to id, review.component!!.className to review.getLongExtra("section id", -1))

        // Sharing writes a picture to the cache and sends its file provider URI inside a chooser.
        results.findViewById<View>(R.id.share).performClick()
        val chooser = shadowOf(results).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND to "image/*", send.action to send.type)
        assertEquals("I scored 20 points in the Arithmetic Reasoning challenge!", send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(Uri.parse("content://com.evvolin.usarec.asvab.file_provider/cache/challenge_result.jpg"),
            send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        val picture = File(app.cacheDir, "challenge_result.jpg").readBytes()
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), picture.take(2)) // a JPEG

        buttons[1].performClick()
        val again = shadowOf(results).nextStartedActivity
        // A new challenge reopens the choice screen for the same section and finishes the results
        // screen.
        assertEquals(ChallengeChoiceActivity::class.java.name to "arithmetic-reasoning", again.component!!.className to again.getStringExtra("section id"))
        assertTrue(results.isFinishing)
    }

    @Test
    fun theSeventhResultsScreenOfAVersionAsksPlayForAReviewWhichFailsQuietly() {
        val id = saveChallenge("arithmetic-reasoning", "ar-01" to true)
        // Counts the Play review requests by their log lines.
        val reviewRequests = { ShadowLog.getLogsForTag("PlayCore").count { it.msg.contains("requestInAppReview") } }
        for (time in 1..7) {
            val results = start(ChallengeResultActivity::class.java, Intent().putExtra("challenge id", id))
            idle(1000)
            // The first six openings make no request and only the seventh makes one; no opening
            // starts another screen.
            assertEquals(if (time < 7) 0 else 1, reviewRequests())
            assertNull(shadowOf(results).peekNextStartedActivity())
        }
        // The request failed (no Play Store), so this version may still ask again.
        assertEquals(0, ASVABSettings.getLastVersionPrompted(app))
    }

    @Test
    fun milestonesCountPerVersionAndPlayIsAskedAtMostOncePerVersion() {
        // A plain AppCompatActivity is enough to host the review call.
        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionCode
        val asks = { ShadowLog.getLogsForTag("PlayCore").count { it.msg.contains("requestInAppReview") } }
        // Six milestones of an older version start the count again at 1.
        ASVABSettings.putMilestoneCount(app, 6)
        ASVABSettings.putCountVersion(app, version - 1)
        // The stored count belongs to an older version, so this milestone resets it to 1 and
        // records the current version.
        StoreReview.addMilestone(activity)
        idle(1000)
        assertEquals(1 to version, ASVABSettings.getMilestoneCount(app) to ASVABSettings.getCountVersion(app))
        // A version already prompted is not asked again, however many milestones follow.
        ASVABSettings.putMilestoneCount(app, 9)
        ASVABSettings.putLastVersionPrompted(app, version)
        StoreReview.addMilestone(activity)
        idle(1000)
        // 9 plus this milestone gives 10, and still no review request is logged.
        assertEquals(10 to 0, ASVABSettings.getMilestoneCount(app) to asks())
    }

    @Test
    fun reviewListsEachQuestionMarkedAndARowOpensItsExplanation() {
        val id = saveChallenge("arithmetic-reasoning", "ar-01" to true, "ar-02" to true, "ar-03" to false)
        val review = start(ReviewChallengeActivity::class.java, Intent().putExtra("section id", id))
        // Matches the save above: two right out of three.
        assertEquals("2 of 3 correct", review.text(R.id.toolbar_detail_text))
        val rows = review.findViewById<RecyclerView>(R.id.list).children.toList()
        assertEquals(3, rows.size)
        rows.forEachIndexed { i, row ->
            val correct = i < 2
            // Rows follow the saved order, so the first two are marked right and the third wrong.
            assertEquals(correct, row.findViewById<View>(R.id.correct_icon).visibility == View.VISIBLE)
            assertEquals(!correct, row.findViewById<View>(R.id.incorrect_icon).visibility == View.VISIBLE)
            val text = row.findViewById<WebView>(R.id.text)
            assertTrue(shadowOf(text).lastLoadDataWithBaseURL.data.contains(question("ar-0${i + 1}").text))
            // The row's text shows once its page has loaded.
            assertEquals(0f, text.alpha)
            // The shadow WebView does not finish loading on its own, so the test calls the
            // client's onPageFinished.
            shadowOf(text).webViewClient.onPageFinished(text, null)
            // Lets the text's change from hidden to visible run on the main looper.
            idle(200)
            assertEquals(1f, text.alpha)
        }

        // The third row is ar-03, so its explanation is opened for that question id.
        rows[2].findViewById<View>(R.id.touch_target).performClick()
        val explanation = shadowOf(review).nextStartedActivity
        assertEquals(ExplanationActivity::class.java.name to "ar-03", explanation.component!!.className to explanation.getStringExtra("question_id"))
    }

    @Test
    fun explanationShowsTheQuestionItsImagesAndItsExplanation() {
        val question = question("mk-02")
        val explanation = start(ExplanationActivity::class.java, Intent().putExtra("question_id", "mk-02"))
        assertEquals("Mathematics Knowledge", explanation.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).title)
        // mk-02 has exactly one image; single() fails if there are none or several.
        val image = explanation.findViewById<ViewGroup>(R.id.images).children.single().findViewById<ImageView>(R.id.image)
        assertEquals(question.media.single().getIDFromImageLocation(app), shadowOf(image.drawable).createdFromResId)
        assertEquals(question.media.single().caption, image.contentDescription)
        val pages = listOf(R.id.question_text to question.text, R.id.explanation to question.explanation).map { (viewId, html) ->
            explanation.findViewById<WebView>(viewId).also { assertTrue(shadowOf(it).lastLoadDataWithBaseURL.data.contains(html)) }
        }
        // The overlay carries the explanation as plain text for accessibility.
        assertEquals("Area is half of base times height: 6 x 4 / 2 = 12 square cm.",
            explanation.findViewById<View>(R.id.explanation_accessibility_overlay).contentDescription)

        // The content shows once both pages have loaded.
        val content = explanation.findViewById<View>(R.id.scrollView)
        // Alpha is checked before each page finishes, so finishing only the first page must leave
        // the content hidden.
        pages.forEach { page ->
            assertEquals(0f, content.alpha)
            shadowOf(page).webViewClient.onPageFinished(page, null)
        }
        idle(1000)
        assertEquals(1f to 1f, content.alpha to pages[1].alpha)
    }

    @Test
    fun screensStartedWithoutTheirChallengeSectionOrQuestionGoBackToTheLaunchScreen() {
        // Each of these five screens is started without any extras.
        listOf(ChallengeChoiceActivity::class.java, ChallengeActivity::class.java, ChallengeResultActivity::class.java,
            ReviewChallengeActivity::class.java, ExplanationActivity::class.java).forEach { screen ->
            // A screen that finishes in onCreate is started and resumed no further, as on a device.
            val activity = Robolectric.buildActivity(screen, Intent(app, screen)).also { screens += it }.create().get()
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(screen.simpleName, InitialActivity::class.java.name, next.component!!.className)
            // The launch screen opens in a new, cleared task, so the screen that could not load is
            // not left behind it.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
            assertTrue(activity.isFinishing)
        }
    }

    /**
     * The choice screen is opened by its "section id" extra.
     */
    private fun choice(section: String) = start(ChallengeChoiceActivity::class.java, Intent().putExtra("section id", section))

    /**
     * Looks the question up across every section of the loaded content.
     */
    private fun question(identifier: String): Question =
        DataRepository.content.await { it != null }!!.sections.flatMap { it.questions }.first { it.identifier == identifier }

    private fun color(id: Int) = ContextCompat.getColor(app, id)

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Collects the trimmed texts of every TextView, depth first in child order; other leaf views
     * add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString().trim())
        is ViewGroup -> view.children.flatMap { texts(it) }.toList()
        else -> emptyList()
    }

    /**
     * setClass points the intent at the screen, and setup takes the activity through create, start
     * and resume.
     */
    private fun <A : Activity> start(screen: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(screen, intent.setClass(app, screen)).also { screens += it }.setup().get()

    /** Starts the screen the app started next, after the background work (saving, loading) that leads to it. */
    @Suppress("UNCHECKED_CAST")
    private fun <A : Activity> follow(): A = nextStarted().let { start(Class.forName(it.component!!.className) as Class<A>, it) }
}
