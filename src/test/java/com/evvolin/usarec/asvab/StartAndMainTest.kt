/*
 * Runs the launch screen, onboarding and the main screen's three tabs under Robolectric and checks
 * what a user would see and which intents each screen starts. The tests call shared helpers to
 * import the content, save challenge results, idle the main looper, wait for a condition, take the
 * next started intent and read the logged analytics events. Robolectric only records started
 * intents, so each test checks them and builds any next activity itself. Tests that need the study
 * content call importContent before they build an activity that reads it.
 */
package com.evvolin.usarec.asvab

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evvolin.usarec.asvab.data.ASVABSettings
import com.evvolin.usarec.asvab.data.DataRepository
import com.evvolin.usarec.asvab.data.Levels
import com.evvolin.usarec.asvab.view.ASVABLevelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The start, onboarding and the main screen's tabs, as a user meets them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StartAndMainTest : AppTestBase() {

    @Test
    fun startShowsTheLaunchScreenThenOnboardingOnAFirstRunAndTheMainScreenAfter() {
        // The reminder extra marks this launch as coming from the fourteen-day notification; the
        // analytics check at the end depends on it.
        val fromReminder = Intent(app, InitialActivity::class.java)
            .putExtra("reminder id", NotificationType.FourteenDays.getReminderID())
        val first = Robolectric.buildActivity(InitialActivity::class.java, fromReminder).setup().get()
        assertEquals(app.getString(R.string.text_initial_loading), first.findViewById<TextView>(R.id.intro_text).text)
        // This is the first run because onboarding has not been marked as viewed yet, so the
        // launch screen leads to onboarding.
        assertEquals(OnboardingActivity::class.java.name, nextStarted().component!!.className)
        // The launch screen finishes once it has handed off, so the test waits for that before it
        // reads the loaded content.
        waitUntil { first.isFinishing }
        // The content must have loaded with its four sections by the time the launch screen has
        // finished.
        assertEquals(4, DataRepository.content.await { it != null }!!.sections.size)

        // Once onboarding is marked as viewed, a second launch skips onboarding and goes to the
        // main screen.
        ASVABSettings.setViewedOnboarding(app, true)
        Robolectric.buildActivity(InitialActivity::class.java).setup()
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        // The event must appear exactly once, with the notification type taken from the first
        // launch's reminder extra; the second launch carries no extra and logs none.
        assertEquals(listOf("event opened_via_push_notification {notification_type=fourteen_days}"),
            analyticsEvents().filter { it.contains("opened_via_push_notification") })
    }

    @Test
    fun screensWithoutContentOrTheirSectionGoBackToTheLaunchScreen() {
        // No content has been imported yet, so the main screen cannot show anything and sends the
        // user back to the launch screen.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val restart = nextStarted()
        assertEquals(InitialActivity::class.java.name, restart.component!!.className)
        // Both flags together clear the task, so the launch screen starts fresh rather than on top
        // of the screen that gave up.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
        assertTrue(main.isFinishing)

        // With content present, the study guide still goes back because its intent carries no
        // "section id" extra.
        importContent()
        val guide = Robolectric.buildActivity(StudyGuideSectionActivity::class.java).setup().get()
        assertEquals(InitialActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(guide.isFinishing)
    }

    @Test
    fun onboardingPagesForwardAndBackAndFinishIsRemembered() {
        val leaving = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        // On the first page, back closes onboarding instead of moving the pager.
        leaving.onBackPressedDispatcher.onBackPressed()
        assertTrue(leaving.isFinishing)

        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.pager)
        val progress = activity.findViewById<ProgressBar>(R.id.progress_bar)
        val button = activity.findViewById<TextView>(R.id.next_finish)
        val pages = listOf(
            R.string.title_onboarding_about_asvab to R.string.text_onboarding_about_asvab,
            R.string.title_onboarding_about_app to R.string.text_onboarding_about_app,
            R.string.title_onboarding_about_details to R.string.text_onboarding_about_details,
            R.string.title_onboarding_about_wrapup to R.string.text_onboarding_about_wrapup)
        pages.forEachIndexed { index, (title, text) ->
            if (index > 0) button.performClick()
            idle(1000)
            assertEquals(index, pager.currentItem)
            // ViewPager2's fragment adapter tags each page fragment "f" plus its item id, which
            // here equals the page index.
            val page = (activity.supportFragmentManager.findFragmentByTag("f$index") as OnboardingActivity.OnboardingContentFragment).binding
            assertEquals(app.getString(title), page.onboardingTitle.text)
            assertEquals(app.getString(text), page.onboardingText.text)
            assertNotNull(page.onboardingIcon.drawable)
            // The progress bar counts pages from one, so the third page (index 2) shows 3 of 4.
            assertEquals(listOf(index + 1, 4), listOf(progress.progress, progress.max))
            // Only the last page, index 3, labels the button as finish.
            assertEquals(app.getString(if (index < 3) R.string.button_onboarding_next else R.string.button_onboarding_finish), button.text)
        }

        // On the last page, back steps the pager back one page instead of leaving the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        idle(1000)
        assertEquals(2, pager.currentItem)
        assertEquals(app.getString(R.string.button_onboarding_next), button.text)
        assertFalse(activity.isFinishing)
        button.performClick()
        idle(1000)
        // Stepping forward to the last page again must not yet mark onboarding as viewed; only the
        // finish click below does that.
        assertFalse(ASVABSettings.hasViewedOnboarding(app))
        button.performClick()
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(activity.isFinishing)
        assertTrue(ASVABSettings.hasViewedOnboarding(app))
    }

    @Test
    fun mainTabsSwitchTheVisibleListLogThePageAndSurviveRecreation() {
        importContent()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // Exactly one of the three tab containers should be visible at a time, so each check
        // expects a one-element list.
        fun visibleTab(): List<Int> = listOf(R.id.challenge_container, R.id.study_plan_container, R.id.guide_container)
            .filter { controller.get().findViewById<View>(it).visibility == View.VISIBLE }
        assertEquals(listOf(R.id.challenge_container), visibleTab())

        controller.get().findViewById<View>(R.id.study_plan).performClick()
        assertEquals(listOf(R.id.study_plan_container), visibleTab())
        controller.get().findViewById<View>(R.id.guide).performClick()
        assertEquals(listOf(R.id.guide_container), visibleTab())
        // One screen_view is logged for each tab shown, in order: the challenges tab at start,
        // then the two clicked tabs; the screen name is cut out of the logged text.
        assertEquals(listOf("Challenge Section Selection", "Study Plan", "Guide"), analyticsEvents()
            .filter { it.startsWith("event screen_view") }.map { it.substringAfter("screen_name=").substringBefore("}") })

        // After recreation the guide tab, the last one chosen, must still be the visible one.
        controller.recreate()
        idle()
        assertEquals(listOf(R.id.guide_container), visibleTab())
        controller.get().findViewById<View>(R.id.challenges).performClick()
        assertEquals(listOf(R.id.challenge_container), visibleTab())
    }

    @Test
    fun disclaimerClosesWithOkAndStaysAwayAfterDontShowAgain() {
        importContent()
        // Each launch builds a fresh MainActivity and idles so that the disclaimer is added before
        // it is counted.
        fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
        fun MainActivity.disclaimerViews() = findViewById<FrameLayout>(R.id.disclaimer_container).childCount

        val first = launch()
        assertEquals(1, first.disclaimerViews())
        // OK only dismisses the disclaimer for this launch, so the next launch shows it again.
        first.findViewById<View>(R.id.ok).performClick()
        idle()
        assertEquals(0, first.disclaimerViews())

        val second = launch()
        assertEquals(1, second.disclaimerViews())
        // "Don't show again" is remembered, so the third launch adds no disclaimer and has no OK
        // button to find.
        second.findViewById<View>(R.id.dont_show_again).performClick()
        idle()
        assertEquals(0, second.disclaimerViews())

        val third = launch()
        assertEquals(0, third.disclaimerViews())
        assertNull(third.findViewById(R.id.ok))
    }

    @Test
    fun challengesTabShowsTheRankAndOneRowPerSectionThatOpensItsChallengeChoice() {
        importContent()
        // One correct answer out of three answered gives the score, rank and percentages checked
        // below.
        saveChallenge("arithmetic-reasoning", "ar-01" to true, "ar-02" to false, "ar-03" to false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(2000)
        val tab = activity.findViewById<View>(R.id.challenge_container)

        val rank = tab.findViewById<View>(R.id.rank_header)
        assertEquals(1, rank.findViewById<ASVABLevelView>(R.id.icon).asvabLevel)
        assertEquals("1", rank.findViewById<TextView>(R.id.level).text)
        // The single correct answer gives a score of 10 at level 1.
        assertEquals("10", rank.findViewById<TextView>(R.id.score).text)
        assertEquals((Levels.progressToNextLevel(10) * 100).toInt(), rank.findViewById<ProgressBar>(R.id.rank_bar).progress)
        // From a score of 10, the text states 190 more points to reach level 2.
        assertEquals(app.getString(R.string.text_challenge_points_to_next_level, 190, 2),
            rank.findViewById<TextView>(R.id.progress_text).text)

        val rows = tab.findViewById<RecyclerView>(R.id.list).rows()
        assertEquals(listOf("Arithmetic Reasoning", "General Science", "Mathematics Knowledge", "Word Knowledge"),
            rows.map { it.findViewById<TextView>(R.id.title).text.toString() })
        val arithmetic = rows[0]
        // Three of the section's five questions are answered, and 1 of those 3 correct shows as
        // 33%.
        assertEquals(listOf("Solve word problems with everyday arithmetic.", "3 of 5", "33%"),
            listOf(R.id.about, R.id.answered_ratio, R.id.percent_correct).map { arithmetic.findViewById<TextView>(it).text.toString() })
        assertNotNull(arithmetic.findViewById<ImageView>(R.id.icon).drawable)

        arithmetic.performClick()
        val choice = nextStarted()
        assertEquals(ChallengeChoiceActivity::class.java.name, choice.component!!.className)
        // The row passes its section to the challenge choice screen as the "section id" extra.
        assertEquals("arithmetic-reasoning", choice.getStringExtra("section id"))
    }

    @Test
    fun guideTabShowsOneRowPerSectionThatOpensItsStudyGuide() {
        importContent()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.guide).performClick()
        idle()
        val rows = activity.findViewById<View>(R.id.guide_container).findViewById<RecyclerView>(R.id.list).rows()
        assertEquals(listOf("Arithmetic Reasoning", "General Science", "Mathematics Knowledge", "Word Knowledge"),
            rows.map { it.findViewById<TextView>(R.id.content).text.toString() })

        // The third row is Mathematics Knowledge, so its id is the extra that is passed on.
        rows[2].performClick()
        val guide = nextStarted()
        assertEquals(StudyGuideSectionActivity::class.java.name, guide.component!!.className)
        assertEquals("mathematics-knowledge", guide.getStringExtra("section id"))
    }
}
