package com.evvolin.usarec.asvab

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvolin.usarec.asvab.data.DataRepository
import com.evvolin.usarec.asvab.data.unmanaged.ChallengeItem

/** A page which display a  review  of the user performance for a given challenge **/
class ReviewChallengeActivity: RepositoryLinkedActivity() {

    /**
     * Held in a ViewModel so the ID and the loaded items survive configuration changes such as
     * rotation.
     */
    class ChallengeReviewViewModel : ViewModel() {
        var challengeID = ReviewChallengeActivity.NOT_FOUND
        val listOfItems = MutableLiveData<List<ChallengeItem>>()
    }

    private val viewModel: ChallengeReviewViewModel by viewModels()

    //Variables used for the RecyclerView of the list items
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: ChallengeItemReviewAdapter

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Pull the selected challenge ID and use this to retrieve the associated Questions data.
        viewModel.challengeID = intent.getLongExtra(CHALLENGE_ID, NOT_FOUND)
        // getLongExtra returns NOT_FOUND when the extra is absent, so a launch without an ID is
        // caught here and reported as a non-fatal error.
        if (viewModel.challengeID == NOT_FOUND) {
            Analytics.Problem.log(Analytics.Problem.Name.Controller, "Started ReviewChallengeActivity without a challengeID")
            setContentView(View(this))
            returnToInitialActivity()       //If no challengeID has been passed then it's an error in game coding
            return
        }

        setContentView(R.layout.activity_list_of_questions)

        //Setup to grab the specific Challenge from the DataRepository
        val challenge = DataRepository.getChallenge(viewModel.challengeID)
        // The observer is bound to this activity's lifecycle and runs again each time the
        // repository emits a new value for the challenge.
        challenge.observe(this) { theChallenge ->
            if (theChallenge != null) {
                viewModel.listOfItems.value = theChallenge.items
                val result = findViewById<TextView>(R.id.toolbar_detail_text)
                // Fills the header with correct answers over total items, e.g. 7 of 10.
                result.text = getString(R.string.text_results_number_correct, theChallenge.numberOfCorrectAnswers, theChallenge.items.size)
            } else {    //Not sure how this would get hit, but if we have a challenge Id encoded we should have a challenge
                Analytics.Problem.log(Analytics.Problem.Name.Controller, "Challenge is null")
            }
        }

        setToolbarTitle(getString(R.string.text_challenge_review_title))

        recyclerView = findViewById(R.id.list)
        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        // Seeds the adapter with any list the ViewModel already holds, or an empty list on first
        // launch before the challenge arrives.
        adapter = ChallengeItemReviewAdapter(viewModel.listOfItems.value ?: listOf())
        recyclerView.adapter = adapter

        //Setup so that if the viewModel of list of questions changes the RecyclerView dataset will be updated as well
        viewModel.listOfItems.observe(this) { itemsList ->
            adapter.updateData(itemsList)
        }

        //setup the app bar to include the back button
        val appBar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(appBar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

    }

    override fun onResume() {
        super.onResume()

        // Logged on every resume, so returning from another screen counts as another view.
        Analytics.Event.logView(Analytics.Page.ChallengeResultsReview, this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Handle the back button click
                onBackPressedDispatcher.onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * The value matches the literal the section list uses for its extra, and callers must
         * store a Long under this key.
         */
        const val CHALLENGE_ID = "section id"
        /**
         * Sentinel for a missing ID, so -1 can never serve as a real challenge ID.
         */
        const val NOT_FOUND = -1L
    }
}
