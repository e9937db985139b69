/*
 * Checks the level table and the settings store on the Robolectric application, without importing
 * content. Levels are computed from point totals against levelMaximums, and a hand-built Content
 * supplies the total for the maximum-level message. Settings start at their defaults and are read
 * back after each write.
 */
package com.evvolin.usarec.asvab.data

import com.evvolin.usarec.asvab.R
import com.evvolin.usarec.asvab.data.unmanaged.Answer
import com.evvolin.usarec.asvab.data.unmanaged.Content
import com.evvolin.usarec.asvab.data.unmanaged.Question
import com.evvolin.usarec.asvab.data.unmanaged.Section
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LevelsAndSettingsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun levelsFollowTheThresholds() {
        assertEquals(listOf(200, 400, 600, 1000, 1600, 2600, 4200, 6800, 11000), levelMaximums)
        // A total equal to a maximum already counts as the next level: 0 → 1, 200 → 2, 399 → 2,
        // 10999 → 9, and 11000 (the last maximum) → 10.
        assertEquals(listOf(1, 2, 2, 9, 10), listOf(0, 200, 399, 10999, 11000).map { Levels.level(it) })
        // 0 needs 200 and 399 needs 1; 11000 is past the last maximum, so it has no next level and
        // gives null.
        assertEquals(listOf(200, 1, null), listOf(0, 399, 11000).map { Levels.pointsToNextLevel(it) })
        // 500 lies 100 into level 3's span of 400 to 600, and 100 / 200 = 0.5.
        assertEquals(0.5f, Levels.progressToNextLevel(500))
        assertEquals(1f, Levels.progressToNextLevel(11000))

        // A content worth 11000 points gets the maximum-level text instead of a points-to-next
        // message.
        assertEquals(app.getString(R.string.text_challenge_maximum_level), Levels.nextLevelMessage(app, contentScoring(11000)))
    }

    @Test
    fun settingsAreStoredAndReadBack() {
        // These are the defaults before any write: onboarding not viewed, disclaimer shown,
        // milestone count 0.
        assertFalse(ASVABSettings.hasViewedOnboarding(app))
        assertTrue(ASVABSettings.showDisclaimer(app))
        assertEquals(0, ASVABSettings.getMilestoneCount(app))

        ASVABSettings.setViewedOnboarding(app, true)
        ASVABSettings.setShowDisclaimerAgain(app, false)
        ASVABSettings.putMilestoneCount(app, 3)
        ASVABSettings.putCountVersion(app, 7)
        ASVABSettings.putLastVersionPrompted(app, 9)
        assertTrue(ASVABSettings.hasViewedOnboarding(app))
        assertFalse(ASVABSettings.showDisclaimer(app))
        assertEquals(listOf(3, 7, 9), listOf(ASVABSettings.getMilestoneCount(app), ASVABSettings.getCountVersion(app),
            ASVABSettings.getLastVersionPrompted(app)))
    }

    /** A content whose score is [points], a multiple of 10: each correct answer counts 10. */
    private fun contentScoring(points: Int): Content {
        // points / 10 goes into the single question so that, at 10 per correct answer, the content
        // scores points; 11000 gives 1100.
        val question = Question("q", "", Answer(1, "a"), listOf(Answer(2, "b")), "", listOf(), listOf(), points / 10)
        return Content(1, listOf(Section("s", "", "", "", 1, 1, 1, listOf(question), 0, 0, 0, 0)))
    }
}
