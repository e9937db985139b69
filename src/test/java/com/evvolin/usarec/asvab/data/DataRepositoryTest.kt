/*
 * Drives the data layer end to end under Robolectric. Each test imports the bundled content into
 * the database and saves challenges through the shared helpers. It then reads the outcome back
 * through DataRepository's observed content, study plan and challenge lookups, or straight from
 * the DAOs. Observed values are awaited with a predicate that matches the expected state, so each
 * assertion reads a value that already reflects the preceding write. The checks cover
 * reconciliation on a content update, challenge generation and saving, rollback of a partial save,
 * and the statistics and levels derived from saved answers.
 */
package com.evvolin.usarec.asvab.data

import com.evvolin.usarec.asvab.AppTestBase
import com.evvolin.usarec.asvab.R
import com.evvolin.usarec.asvab.data.managed.ChallengeType
import com.evvolin.usarec.asvab.data.managed.ManagedContent
import com.evvolin.usarec.asvab.data.unmanaged.Challenge
import com.evvolin.usarec.asvab.data.unmanaged.ChallengeItem
import com.evvolin.usarec.asvab.data.unmanaged.ChallengeResult
import com.evvolin.usarec.asvab.data.unmanaged.Content
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The data jobs as the app joins them: DataRepository over an ASVABDatabase filled by DataImporter. */
@RunWith(RobolectricTestRunner::class)
class DataRepositoryTest : AppTestBase() {
    /**
     * Fixed base time for saved challenges; later saves add seconds to it, so their order by end
     * time is known in advance.
     */
    private val t0: Instant = Instant.parse("2024-01-01T10:00:00Z")

    @Test
    fun firstStartImportsContentAndHigherVersionReconcilesIt() {
        // The first import gives version 1 with four sections; arithmetic answers are saved right
        // away so the update below has user data to carry over.
        val imported = importContent()
        assertEquals(1, io { db.contentDao().getContent()!!.version })
        assertEquals(4, imported.sections.size)
        val arithmetic = imported.section("arithmetic-reasoning")
        save(arithmetic, t0, "ar-01" to true, "ar-05" to false)

        // The testing asset is version 2: one section drops out (the one holding the "life
        // science" tag), three remain, and arithmetic's question list is rewritten.
        io { updateFromAssets(app, db, ASVABDatabase.ASSETS_TESTING_FILENAME) }
        val updated = io { db.contentDao().getContentAndAllRelatedDataBlocking()!! }
        assertEquals(2, updated.version)
        assertEquals(listOf("arithmetic-reasoning", "mathematics-knowledge", "word-knowledge"),
            updated.sections.map { it.identifier }.sorted())
        val section = updated.sections.first { it.identifier == "arithmetic-reasoning" }
        // ar-04 and ar-05 are gone and ar-06 is new; ar-01 is still first, so index 0 below is
        // ar-01.
        assertEquals(listOf("ar-01", "ar-02", "ar-03", "ar-06"), section.questions.map { it.identifier })
        val ar01 = section.questions[0]
        assertTrue(ar01.text.startsWith("A truck"))
        assertEquals(setOf("rates", "speed"), ar01.studyTags.map { it.tag }.toSet())
        // The stored answer keeps its id, so the saved challenge keeps its answered item (ar-05's went with it).
        assertTrue(section.challenges!!.single().items.single().isCorrect)
        // Tags only the deleted section used are gone.
        assertTrue(io { db.tagDao().getAllTags() }.none { it.tag == "life science" })

        // An equal version imports nothing (an empty content would otherwise delete every section).
        assertEquals(-1L, io { saveAndReconcileContent(db, ManagedContent(version = 2, sections = mutableListOf())) })
        // A missing asset leaves the database as it is.
        io { updateFromAssets(app, db, "Missing.json") }
        // Three sections, as the version 2 update left them, show that neither the equal-version
        // save nor the missing file changed anything.
        assertEquals(3, io { db.sectionDao().getAllSections() }.size)
    }

    @Test
    fun contentIsObservedAsScreensSeeIt() {
        val content = importContent()
        // The sections already arrive in this name order; nothing is sorted here.
        assertEquals(listOf("Arithmetic Reasoning", "General Science", "Mathematics Knowledge", "Word Knowledge"),
            content.sections.map { it.name })
        val math = content.section("mathematics-knowledge")
        assertNotEquals(0, math.getIconID(app))
        assertEquals(listOf("mk-01", "mk-02", "mk-03", "mk-04", "mk-05"), math.questions.map { it.identifier })
        val triangle = math.questions[1]
        assertEquals("12 square cm", triangle.correctAnswer.text)
        assertEquals(3, triangle.incorrectAnswers.size)
        // Here studyTags compares as plain strings, while the stored question in the first test
        // exposes tag objects read through .tag.
        assertEquals(listOf("geometry"), triangle.studyTags)
        assertNotEquals(0, triangle.media.single().getIDFromImageLocation(app))
    }

    @Test
    fun challengesAreGeneratedAnsweredFinishedSavedAndReadBack() {
        var section = importContent().section("arithmetic-reasoning")
        // Three correct answers master ar-01 and ar-02.
        repeat(3) { save(section, t0.plusSeconds(it * 60L), "ar-01" to true, "ar-02" to true) }
        // Waits until the observed content shows ar-01 mastered, so the section used for
        // generation carries the mastery from the three saves.
        section = DataRepository.content.await { it?.section("arithmetic-reasoning")?.questions?.get(0)?.isMastered == true }!!
            .section("arithmetic-reasoning")

        // With ar-01 and ar-02 mastered, the quick challenge holds exactly the three unmastered
        // questions, in some order.
        DataRepository.generateInProgressChallenge(section, ChallengeType.Quick)
        val quick = DataRepository.inProgressChallenge.value!!
        assertEquals(setOf("ar-03", "ar-04", "ar-05"), quick.items.map { it.question.identifier }.toSet())
        // The timed challenge has five items; its first three are the unmastered questions, so the
        // last two come from the rest of the section.
        DataRepository.generateInProgressChallenge(section, ChallengeType.Timed)
        val timed = DataRepository.inProgressChallenge.value!!
        assertEquals(5, timed.items.size)
        assertEquals(setOf("ar-03", "ar-04", "ar-05"), timed.items.take(3).map { it.question.identifier }.toSet())

        quick.items.forEach { it.answer(it.question.correctAnswer) }
        quick.finish()
        // save returns the new challenge's id, or null when nothing could be stored (see the
        // rollback test below).
        val quickID = runBlocking { DataRepository.save(quick) }!!
        val savedQuick = DataRepository.getChallenge(quickID).await { it != null }!!
        assertEquals(ChallengeType.Quick, savedQuick.kind)
        assertEquals(quick.items.map { it.question.identifier }, savedQuick.items.map { it.question.identifier })
        assertEquals(3, savedQuick.numberOfCorrectAnswers)

        // A timed challenge finished after its time ends at its time limit; unanswered items are kept.
        val late = Challenge(ChallengeType.Timed, section, timed.items, Instant.now().minus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.MILLIS))
        late.items[0].answer(late.items[0].question.incorrectAnswers[0])
        late.finish()
        // The time limit here is 300 s, so the end is start plus 300 s, not the actual finish an
        // hour after start.
        assertEquals(late.start.plusSeconds(300), late.end)
        val savedTimed = DataRepository.getChallenge(runBlocking { DataRepository.save(late) }!!).await { it != null }!!
        // The start was truncated to milliseconds so that the end read back compares equal to the
        // in-memory one.
        assertEquals(late.end, savedTimed.end)
        assertEquals(5, savedTimed.numberOfQuestions)
        // Only items[0] was answered, and wrongly: 1 answered and 0 correct out of 5.
        assertEquals(1, savedTimed.numberOfAnsweredQuestions)
        assertEquals(0, savedTimed.numberOfCorrectAnswers)
    }

    @Test
    fun aRightAnswerToAQuestionWithNoIncorrectAnswersLoads() {
        val section = importContent().section("arithmetic-reasoning")
        // ar-01 is left with no incorrect answers, as content may give a question.
        io { section.questions[0].incorrectAnswers.forEach { db.answerDao().deleteAnswer(it._id!!) } }
        save(section, t0, "ar-01" to true)
        val loaded = io { db.contentDao().getContentAndAllRelatedDataBlocking()!! }
        // The one saved item must load back as correct even though its question now has no wrong
        // options.
        assertTrue(loaded.sections.first { it.identifier == "arithmetic-reasoning" }.challenges!!.single().items.single().isCorrect)
    }

    @Test
    fun aChallengeThatCannotBeStoredWhollyLeavesNothingStored() {
        val section = importContent().section("arithmetic-reasoning")
        // ar-02 has left the database (as a content update can drop it) while the challenge holds it.
        io { db.questionDao().deleteQuestion("ar-02") }
        // Both items are answered correctly at t0; the second refers to ar-02, which was just
        // deleted.
        val items = section.questions.take(2).map { ChallengeItem(it, ChallengeResult(t0, it.correctAnswer)) }
        // The challenge spans t0 - 60 s to t0; saveBlocking yields null because its write fails.
        assertNull(io { DataRepository.saveBlocking(Challenge(ChallengeType.Quick, section, items, t0.minusSeconds(60), t0)) })
        // The failed item insert rolls back the challenge, its first item and that item's result.
        assertTrue(io { db.challengeDao().getAllChallenges() + db.challengeItemDao().getAllChallengeItems() +
            db.challengeResultDao().getAllChallengeResults() }.isEmpty())
    }

    @Test
    fun scoresStreaksRatiosAndLevelsFollowFromSavedChallenges() {
        val section = importContent().section("arithmetic-reasoning")
        // The first challenge has 1 of 2 correct; the second, an hour later, has 2 of 2.
        save(section, t0, "ar-01" to true, "ar-02" to false)
        val laterID = save(section, t0.plusSeconds(3600), "ar-03" to true, "ar-04" to true)
        val content = DataRepository.content.await { it?.totalNumberOfChallengesCompleted == 2 }!!

        // Two correct answers score 20, so each correct answer counts 10.
        assertEquals(20, Scoring.score(DataRepository.getChallenge(laterID).await { it != null }!!))
        val stats = content.section("arithmetic-reasoning")
        assertEquals(2, stats.numberOfQuickChallengesCompleted)
        // highScore is the best single challenge: 20 beats the first one's 10.
        assertEquals(20, stats.highScore)
        // Challenges in order of their end, each one's items walked from the last: wrong, right, right, right.
        assertEquals(3, stats.mostContiguousCorrectAnswers)
        // Four distinct questions (ar-01 to ar-04) were answered out of the section's five: 4 / 5
        // = 0.8.
        assertEquals(0.8f, stats.answeredQuestionsRatio)
        // 3 of the 4 answers given were correct.
        assertEquals(0.75f, stats.correctAnswersRatio)
        assertEquals("75%", stats.correctAnswersRatioAsString)
        // Per question: ar-01, ar-03 and ar-04 right, ar-02 wrong, so 3 of 4 again.
        assertEquals(0.75f, stats.questionsAnsweredCorrectlyRatio)
        // Three correct answers in all × 10 = 30.
        assertEquals(30, content.score)
        assertTrue(content.hasScored)
        assertEquals(1, Levels.level(content.score))
        // 30 is below the first maximum of 200, so level 1, with 200 - 30 = 170 points left to
        // reach level 2.
        assertEquals(app.getString(R.string.text_challenge_points_to_next_level, 170, 2), Levels.nextLevelMessage(app, content))
    }

    @Test
    fun studyPlanHoldsQuestionsWhoseLatestAnswerWasWrong() {
        val section = importContent().section("arithmetic-reasoning")
        // ar-01 goes wrong then right, ar-02 right then wrong, and ar-03 is wrong once, so the
        // latest answer is wrong for ar-02 and ar-03.
        save(section, t0, "ar-01" to false, "ar-02" to true, "ar-03" to false)
        save(section, t0.plusSeconds(3600), "ar-01" to true, "ar-02" to false)
        val plan = DataRepository.contentAsStudyPlan.await { it?.totalNumberOfChallengesCompleted == 2 }!!
        assertEquals(listOf("ar-02", "ar-03"), plan.section("arithmetic-reasoning").questions.map { it.identifier })
        // Sections without saved answers contribute no questions to the plan.
        assertTrue(plan.sections.filter { it.identifier != "arithmetic-reasoning" }.all { it.questions.isEmpty() })
    }

    /**
     * first throws if the identifier is absent, which fails the test at that lookup.
     */
    private fun Content.section(identifier: String) = sections.first { it.identifier == identifier }
}
