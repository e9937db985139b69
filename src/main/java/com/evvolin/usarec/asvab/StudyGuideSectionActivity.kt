/*
 * Shows one study-guide section, chosen by an intent extra, as a question list. onCreate copies
 * the extra into a ViewModel; if it is missing it logs a problem, sets a blank view and calls
 * returnToInitialActivity before any layout work. Otherwise it builds the list with empty Content
 * and then observes DataRepository.content, pushing only the matching section to the adapter and
 * toolbar on each emission. The adapter and recyclerView are assigned only on the valid path, so
 * any code using them must run after it.
 */
package com.evvolin.usarec.asvab

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvolin.usarec.asvab.data.DataRepository
import com.evvolin.usarec.asvab.data.unmanaged.Content

class StudyGuideSectionActivity : RepositoryLinkedActivity() {

    private val viewModel: StudyGuideViewModel by viewModels()
    private lateinit var adapter: QuestionRecyclerViewAdapter
    private lateinit var recyclerView: RecyclerView

    companion object {
        const val SECTION_ID = "section id"
        const val NOT_FOUND = "not found"
    }

    class StudyGuideViewModel : ViewModel() {
        /**
         * NOT_FOUND doubles as the sentinel for a missing extra, so an extra whose value is "not
         * found" is handled as if absent.
         */
        var sectionIdentifier: String = NOT_FOUND
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.sectionIdentifier = intent.getStringExtra(SECTION_ID) ?: NOT_FOUND
        if(viewModel.sectionIdentifier == NOT_FOUND){
            Analytics.Problem.log(Analytics.Problem.Name.Controller, "Started StudyGuideSectionActivity without a valid sectionID")
            // The early return below leaves adapter and recyclerView uninitialised.
            setContentView(View(this))
            returnToInitialActivity()
            return
        }
        setContentView(R.layout.activity_list_of_questions)
        recyclerView = findViewById(R.id.list)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Version 0 with no sections keeps the list empty until the repository emits.
        adapter = QuestionRecyclerViewAdapter(Content(0, listOf()),false, Analytics.ContentType.GuideLessonSelection)
        recyclerView.adapter = adapter
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Runs again on every emission while this activity's lifecycle is active, so counts and
        // title are refreshed when content changes.
        DataRepository.content.observe(this) { content ->
            if (content == null) return@observe
            var wasSectionFound = false
            content.sections.forEach {
                if (it.identifier == viewModel.sectionIdentifier) {
                    // The section is wrapped in new Content that keeps the emitted version; with
                    // sections A, B, C and identifier B, the adapter gets Content(version, [B]).
                    adapter.updateData(Content(content.version, listOf(it)), false)
                    findViewById<TextView>(R.id.toolbar_detail_text).text =
                            getString(R.string.text_number_answered, it.numberOfAnsweredQuestions, it.questions.size)
                    setToolbarTitle(it.name)
                    wasSectionFound = true
                    // Leaving the lambda on the first match ignores later duplicates and means the
                    // flag check below only runs when nothing matched.
                    return@observe
                    // NOTE: We shouldn't be able to get content that doesn't contain a section for the guide
                }
            }
            if (!wasSectionFound) {
                Analytics.Problem.log(Analytics.Problem.Name.Controller, "Section was not found in content")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Analytics.Event.logView(Analytics.Page.GuideLessons, this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up goes through the back dispatcher so it acts like system back; super is still
            // called and its result returned.
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
