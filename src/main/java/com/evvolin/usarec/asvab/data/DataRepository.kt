/*
 * Keeps quiz content from a Room database in LiveData and writes played challenges back to it,
 * logging analytics as it goes. initialize (or initializeForTesting) must run before saving, since
 * db is lateinit. It opens the database once, asks for an update if no content row exists, and
 * copies the DAO's LiveData into managedContent. content, contentAsStudyPlan and getChallenge are
 * all views mapped from managedContent. saveBlocking logs the outcome, then inserts the challenge,
 * its items and their results in one transaction; save runs it on the IO dispatcher.
 */
package com.evvolin.usarec.asvab.data

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.evvolin.usarec.asvab.Analytics
import com.evvolin.usarec.asvab.data.managed.ChallengeType
import com.evvolin.usarec.asvab.data.managed.ManagedChallengeCore
import com.evvolin.usarec.asvab.data.managed.ManagedChallengeItemCore
import com.evvolin.usarec.asvab.data.managed.ManagedChallengeResultCore
import com.evvolin.usarec.asvab.data.managed.ManagedContent
import com.evvolin.usarec.asvab.data.unmanaged.Challenge
import com.evvolin.usarec.asvab.data.unmanaged.Content
import com.evvolin.usarec.asvab.data.unmanaged.Section
import java.time.Instant
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DataRepository {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var db: ASVABDatabase
    private val managedContent = MutableLiveData<ManagedContent>()
    val inProgressChallenge = MutableLiveData<Challenge?>(null)
    /**
     * Read and set only inside Main-dispatcher coroutines, so repeated initialize calls attach the
     * observer once.
     */
    private var isObservingContent = false

    fun initialize(context: Context, onUpdateNeeded: () -> Unit) {
        if (!::db.isInitialized) {
            // Later calls reuse the database that is already open.
            db = ASVABDatabase.build(context, ASVABDatabase.DB_FILENAME)
        }

        CoroutineScope(Dispatchers.IO).launch {
            // Skips reloading once content is present. Until then each call checks for content
            // again, but only the first one adds the observer below.
            if (managedContent.value == null) {
                Log.d("asvab", "initializing room data")
                if (db.contentDao().getContent() == null) {
                    // Posted to Main because this block runs on IO. The observer is still
                    // attached, so content appears once the update fills the database.
                    CoroutineScope(Dispatchers.Main).launch {
                        onUpdateNeeded()
                    }
                }
                db.contentDao().getContentAndAllRelatedData().also {
                    CoroutineScope(Dispatchers.Main).launch {
                        if (!isObservingContent) {
                            isObservingContent = true
                            // The observer is never removed, so managedContent follows every
                            // database change for the life of the process.
                            it.observeForever { managedContent.value = it }
                        }
                    }
                }
            }
        }
    }

    fun update(context: Context, onUpdateComplete: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            updateFromAssets(context, db, ASVABDatabase.ASSETS_PRODUCTION_FILENAME)
            // Runs on the IO thread, not on Main.
            onUpdateComplete()
        }
    }

    fun initializeForTesting(db: ASVABDatabase) {
        // No isObservingContent guard here, so each call adds one more observer.
        this.db = db

        db.contentDao().getContentAndAllRelatedData().also {
            CoroutineScope(Dispatchers.Main).launch {
                it.observeForever { managedContent.value = it }
            }
        }

    }

    /**
     * Each read builds a new mapped LiveData.
     */
    val content: LiveData<Content?>
        get() = managedContent.map { it?.unmanaged() }

    /**
     * Scans every section's challenges in order and returns the first with a matching _id. It
     * yields null when content is not loaded yet or nothing matches; return@map leaves only the
     * lambda.
     */
    fun getChallenge(challengeID: Long): LiveData<Challenge?> = managedContent.map {
        it?.also {
            it.sections.forEach { section ->
                section.challenges?.forEach { challenge ->
                    if (challenge._id == challengeID) {
                        return@map challenge.unmanaged()
                    }
                }
            }
        }
        null
    }

    fun saveBlocking(challenge: Challenge): Long? {
        var idOfNewChallenge: Long? = null

        // DO LOGGING
        if (challenge.numberOfAnsweredQuestions == challenge.numberOfQuestions) {
            // Counts this run too, e.g. 2 earlier quick challenges gives 3.
            val repetition = (if (challenge.kind == ChallengeType.Quick) {
                challenge.section.numberOfQuickChallengesCompleted
            }
            else {
                challenge.section.numberOfTimedChallengesCompleted
            }) + 1
            val score = Scoring.score(challenge)
            // The last argument falls back to 0 + 1 = 1 when content is not loaded.
            Analytics.Event.logScore(
                score,
                challenge.section.name + "-" + challenge.kind.name.lowercase(Locale.US),
                challenge.start,
                challenge.end ?: Instant.now(),
                repetition.toLong(),
                (managedContent.value?.unmanaged()?.totalNumberOfChallengesCompleted ?: 0) + 1L
            )
        }
        else
        {
            Analytics.Event.logTimerExpiredIn(
                challenge.section.name + "-" + challenge.kind.name.lowercase(Locale.US),
                challenge.numberOfAnsweredQuestions)
        }

        // An exception in any insert is caught and logged, so idOfNewChallenge stays null.
        db.runInTransaction {
            try {
                val challengeId = db.challengeDao().insert(
                    ManagedChallengeCore(
                        start = challenge.start,
                        end = challenge.end,
                        kind = challenge.kind,
                        sectionIdentifier = challenge.section.identifier
                    )
                )

                // Every item gets a row, and an unanswered item gets no result row.
                challenge.items.forEach { item ->
                    val itemID = db.challengeItemDao().insert(
                        ManagedChallengeItemCore(
                            challengeID = challengeId,
                            questionIdentifier = item.question.identifier
                        )
                    )

                    val result = item.result
                    if (result != null) {
                        db.challengeResultDao().insert(
                            ManagedChallengeResultCore(
                                challengeItemID = itemID,
                                time = result.time ?: Instant.now(),
                                answerID = result.answer._id!!
                            )
                        )
                    }
                }

                // Only report the new id once the challenge and all its items are stored
                idOfNewChallenge = challengeId
            }
            catch (e: Exception) {
                Analytics.Problem.logError(e)
            }
        }

        // A null return tells the caller that the save failed.
        if (idOfNewChallenge == null) {
            Analytics.Problem.log(Analytics.Problem.Name.Model, "Something when wrong when saving the challenge")
        }

        return idOfNewChallenge
    }

    suspend fun save(challenge: Challenge): Long? {
        // Keeps the blocking transaction off the caller's thread.
        return withContext(Dispatchers.IO) {
            saveBlocking(challenge)
        }
    }

    val contentAsStudyPlan: LiveData<Content?>
        get() = managedContent.map { it?.unmanagedAsStudyPlan() }

    fun generateInProgressChallenge(section: Section, type: ChallengeType) {
        val challenge = Challenge.generate(type, section)
        // Setting value directly requires the main thread.
        inProgressChallenge.value = challenge
    }
}
