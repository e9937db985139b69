package com.evvolin.usarec.asvab

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.evvolin.usarec.asvab.data.ASVABDatabase
import com.evvolin.usarec.asvab.data.DataRepository
import com.evvolin.usarec.asvab.data.managed.ChallengeType
import com.evvolin.usarec.asvab.data.unmanaged.Challenge
import com.evvolin.usarec.asvab.data.unmanaged.ChallengeItem
import com.evvolin.usarec.asvab.data.unmanaged.ChallengeResult
import com.evvolin.usarec.asvab.data.unmanaged.Content
import com.evvolin.usarec.asvab.data.unmanaged.Section
import java.time.Duration
import java.time.Instant
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * What the tests share: a fresh database behind the process-wide DataRepository for each test, the bundled
 * content imported as the first start does, challenges saved as a finished one is, and waits that run the main
 * looper (where Room, the repository and the views deliver).
 */
abstract class AppTestBase {
    protected val app = RuntimeEnvironment.getApplication()
    protected lateinit var db: ASVABDatabase

    @Before
    fun setUpRepository() {
        db = ASVABDatabase.build(app, ASVABDatabase.DB_FILENAME)
        DataRepository.initializeForTesting(db)
        DataRepository.content.await { it == null }
        // The main screen asks for it on start; granted, no permission screen comes between the app's own.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun closeRepository() = db.close()

    protected fun importContent(): Content {
        val done = CountDownLatch(1)
        DataRepository.update(app) { done.countDown() }
        assertTrue(done.await(30, TimeUnit.SECONDS))
        return DataRepository.content.await { it != null }!!
    }

    /** Saves a finished quick challenge of [sectionID] (60 s long), each question answered right or wrong; gives its id. */
    protected fun saveChallenge(sectionID: String, vararg answers: Pair<String, Boolean>): Long {
        val before = DataRepository.content.await { it != null }!!
        val id = save(before.sections.first { it.identifier == sectionID }, Instant.now(), *answers)
        DataRepository.content.await { it!!.totalNumberOfChallengesCompleted > before.totalNumberOfChallengesCompleted }
        return id
    }

    /** Saves a quick challenge of [section] that ended at [end], each question answered right or wrong; gives its id. */
    protected fun save(section: Section, end: Instant, vararg answers: Pair<String, Boolean>): Long {
        val items = answers.map { (id, right) ->
            val question = section.questions.first { it.identifier == id }
            ChallengeItem(question, ChallengeResult(end, if (right) question.correctAnswer else question.incorrectAnswers[0]))
        }
        return io { DataRepository.saveBlocking(Challenge(ChallengeType.Quick, section, items, end.minusSeconds(60), end)) }!!
    }

    /** Room refuses the main thread, which is the test's. */
    protected fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    protected fun idle(millis: Long = 0) =
        if (millis == 0L) shadowOf(Looper.getMainLooper()).idle() else shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    protected fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            idle()
            Thread.sleep(10)
        }
    }

    /** The next activity the app started, waiting for it where a background callback starts it. */
    protected fun nextStarted(): Intent {
        var intent: Intent? = null
        waitUntil { shadowOf(app).nextStartedActivity.also { intent = it } != null }
        return intent!!
    }

    protected fun analyticsEvents(): List<String> = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }

    protected fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }

    protected fun <T> LiveData<T>.await(until: (T?) -> Boolean): T? {
        var last: T? = null
        val observer = Observer<T> { last = it }
        observeForever(observer)
        try {
            waitUntil { until(last) }
            return last
        } finally {
            removeObserver(observer)
        }
    }
}
