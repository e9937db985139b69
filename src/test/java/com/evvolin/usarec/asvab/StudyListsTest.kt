/*
 * Checks the two question lists: a section's study guide, opened from the main screen's guide tab,
 * and the study plan tab, which gathers wrongly answered questions across sections. Challenge
 * results saved by a helper feed both lists, and the tests wait for the rows to appear because the
 * lists fill after the activity is built. Tapping a row's touch target starts the explanation
 * screen with the question's id and logs a select_item event that names the list.
 */
package com.evvolin.usarec.asvab

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.CollapsingToolbarLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The study guide of a section and the study plan: question lists whose rows open the explanation. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StudyListsTest : AppTestBase() {

    @Test
    fun studyGuideListsASectionsQuestionsWithAttemptsAndOpensAnExplanation() {
        importContent()
        // This gives ar-01 one correct answer and ar-02 and ar-03 one wrong answer each; ar-04 and
        // ar-05 stay unanswered.
        saveChallenge("arithmetic-reasoning", "ar-01" to true, "ar-02" to false, "ar-03" to false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.guide).performClick()
        idle()
        main.findViewById<View>(R.id.guide_container).findViewById<RecyclerView>(R.id.list).getChildAt(0).performClick()
        // The guide is built from the intent the tapped row started, so it receives that row's
        // section.
        val guide = Robolectric.buildActivity(StudyGuideSectionActivity::class.java, nextStarted()).setup().get()
        val list = guide.findViewById<RecyclerView>(R.id.list)
        // The arithmetic section has five questions, and the rows appear only once the list has
        // been filled.
        waitUntil { list.childCount == 5 }

        assertEquals("3 of 5 answered", guide.findViewById<TextView>(R.id.toolbar_detail_text).text)
        assertEquals("Arithmetic Reasoning", guide.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).title)
        val rows = list.rows()
        // Attempts and correct answers per question, and the label's number agrees with the count.
        assertEquals(listOf("Attempt 1 Correct 1", "Attempt 1 Correct 0", "Attempt 1 Correct 0", "Attempts 0 Correct 0", "Attempts 0 Correct 0"),
            rows.map { row -> listOf(R.id.answered, R.id.answered_ratio, R.id.correct, R.id.percent_correct)
                .joinToString(" ") { row.findViewById<TextView>(it).text }})
        // Question text is rendered in a WebView, so the check reads the HTML that Robolectric's
        // shadow recorded from the last loadDataWithBaseURL.
        assertTrue(shadowOf(rows[0].findViewById<WebView>(R.id.text)).lastLoadDataWithBaseURL.data
            .contains("A car travels 150 miles in 3 hours."))
        // The study guide hides the incorrect marker even on the two wrongly answered rows; the
        // study plan shows it.
        assertTrue(rows.all { it.findViewById<View>(R.id.incorrect_icon).visibility == View.GONE })

        rows[1].findViewById<View>(R.id.touch_target).performClick()
        val explanation = nextStarted()
        assertEquals(ExplanationActivity::class.java.name, explanation.component!!.className)
        // Row 1 is ar-02, and the explanation screen gets it under the "question_id" key.
        assertEquals("ar-02", explanation.getStringExtra("question_id"))
        assertTrue(analyticsEvents().contains("event select_item {content_type=guide_lesson_selection, item_id=ar-02}"))
    }

    @Test
    @Config(qualifiers = "+land")
    fun onALandscapePhoneTheSectionNameIsThePlainToolbarsTitle() {
        importContent()
        // The section id is set directly because this test does not go through the guide tab.
        val intent = Intent(app, StudyGuideSectionActivity::class.java).putExtra("section id", "word-knowledge")
        val guide = Robolectric.buildActivity(StudyGuideSectionActivity::class.java, intent).setup().get()
        idle()
        assertNull(guide.findViewById(R.id.collapsing_toolbar))
        assertEquals("Word Knowledge", guide.findViewById<Toolbar>(R.id.toolbar).title)
    }

    @Test
    fun studyPlanListsWrongAnswersAcrossSectionsOrTellsWhatToDoWhenThereAreNone() {
        importContent()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.study_plan).performClick()
        idle()
        val tab = main.findViewById<View>(R.id.study_plan_container)
        val list = tab.findViewById<RecyclerView>(R.id.list)
        val emptyText = tab.findViewById<TextView>(R.id.study_plan_no_data_text)
        // With no saved challenges, the list is hidden and the text asks the user to take more
        // challenges.
        assertEquals(View.GONE, list.visibility)
        assertEquals(app.getString(R.string.text_study_plan_take_more_challenges), emptyText.text)

        saveChallenge("arithmetic-reasoning", "ar-01" to true)
        // A challenge with only correct answers changes the text to ask for wrong answers, and the
        // list stays hidden.
        waitUntil { emptyText.text == app.getString(R.string.text_study_plan_get_more_wrong) }
        assertEquals(View.GONE, list.visibility)

        saveChallenge("word-knowledge", "wk-02" to false, "wk-03" to true)
        // ar-01 is now answered wrongly although an earlier challenge answered it correctly, and
        // with ar-04 and wk-02 it makes three wrong answers.
        saveChallenge("arithmetic-reasoning", "ar-01" to false, "ar-04" to false, "ar-05" to true)
        waitUntil { list.childCount == 3 }
        assertEquals(View.VISIBLE, list.visibility)
        val rows = list.rows()
        // Each row is tapped in turn and the started intent's question id is collected, so the
        // list's row order is checked along with where each row leads.
        assertEquals(listOf("ar-01", "ar-04", "wk-02"), rows.map {
            it.findViewById<View>(R.id.touch_target).performClick()
            nextStarted().also { intent -> assertEquals(ExplanationActivity::class.java.name, intent.component!!.className) }
                .getStringExtra("question_id")
        })
        assertTrue(rows.all { it.findViewById<View>(R.id.incorrect_icon).visibility == View.VISIBLE })
        assertTrue(analyticsEvents().contains("event select_item {content_type=study_plan_lesson_selection, item_id=wk-02}"))
    }
}
