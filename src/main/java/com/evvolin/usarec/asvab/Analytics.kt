/*
 * Wraps Firebase Analytics and Crashlytics in one object so that screens can record app events and
 * non-fatal problems by name. The shared FirebaseAnalytics instance is set by start(), and every
 * Event method reads it, so start() must run before any of them or the lateinit access throws.
 * Event methods build a parameter bundle with ParametersBuilder and send one event, or two when a
 * level ends. Problem writes to Crashlytics directly and does not depend on start(). The
 * ContentType, Page and UserProperty enums supply the strings sent as parameter values or property
 * names.
 */
package com.evvolin.usarec.asvab

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import java.time.Duration
import java.time.Instant

object Analytics {

    /**
     * toString returns the snake_case value, which logSelection sends as the content type
     * parameter.
     */
    enum class ContentType(val value: String) {
        StudyPlanLessonSelection("study_plan_lesson_selection"),
        GuideSectionSelection("guide_section_selection"),
        GuideLessonSelection("guide_lesson_selection"),
        ResultsReviewLessonSelection("results_review_lesson_selection"),
        Url("url"),
        ChallengeType("challenge_type"),
        ChallengeTypePerSection("challenge_type_per_section"),
        ChallengeResultsButtonset("challenge_results_buttonset"),
        ChallengeSection("challenge_section");

        override fun toString(): String {
            return value
        }
    }

    /**
     * Values are the readable screen names that logView sends, and toString returns them
     * unchanged.
     */
    enum class Page(val value: String) {
        Initial("Initial"),
        Onboarding("Onboarding"),
        OnboardingPage("Onboarding Page"),
        ChallengeSectionSelection("Challenge Section Selection"),
        ChallengeTypeSelection("Challenge Type Selection"),
        Challenge("Challenge"),
        Question("Question"),
        ChallengeResults("Challenge Results"),
        ChallengeResultsReview("Results Review"),
        StudyPlan("Study Plan"),
        Guide("Guide"),
        GuideLessons("Guide Lessons"),
        Lesson("Lesson");

        override fun toString(): String {
            return value
        }
    }

    fun start() {
        firebaseAnalytics = Firebase.analytics
    }

    object Event {

        /**
         * additionalInfo is copied in first, so an entry under the item id or content type key is
         * overwritten by the two standard parameters set after it. A null bundle adds nothing.
         */
        fun logSelection(item: String, type: Analytics.ContentType, additionalInfo: Bundle? = null) {
            val params = ParametersBuilder()
            params.putBundleContents(additionalInfo)
            params.param(FirebaseAnalytics.Param.ITEM_ID, item)
            params.param(FirebaseAnalytics.Param.CONTENT_TYPE, type.toString())
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, params.bundle)
        }

        /**
         * The screen class is the activity's class name relative to its package, sent beside the
         * Page name.
         */
        fun logView(page: Analytics.Page, activity: Activity) {
            val params = ParametersBuilder()
            params.param(FirebaseAnalytics.Param.SCREEN_NAME, page.toString())
            params.param(FirebaseAnalytics.Param.SCREEN_CLASS, activity.localClassName)
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params.bundle)
        }

        /**
         * content is used as the parameter key and the page name as its value.
         */
        fun logShare(content: String, page: Analytics.Page) {
            val params = ParametersBuilder()
            params.param(content, page.toString())
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, params.bundle)
        }

        fun logAnswerToQuestionWithID(id: String, correct: Boolean, answerSelected: String) {
            val params = ParametersBuilder()
            params.param(FirebaseAnalytics.Param.ITEM_ID, id)
            params.param("correct", correct.long)
            // Keep the selected answer within 99 characters
            if (answerSelected.length >= 99) {
                // An answer of 99 characters or more is cut to its first 99. For example, a
                // 150-character answer sends characters 0 to 98, and an answer of exactly 99
                // characters is sent whole.
                params.param("selected", answerSelected.subSequence(0, 99).toString())
            } else {
                params.param("selected", answerSelected)
            }
            firebaseAnalytics.logEvent("question_answered", params.bundle)
        }

        fun logStartOf(item: String) {
            val params = ParametersBuilder()
            params.param(FirebaseAnalytics.Param.LEVEL_NAME, item)
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LEVEL_START, params.bundle)
        }

        /**
         * Sends level_end with only the level name, then post_score with the full result.
         * elapsed_time is whole seconds from start to end, so a run of 90.8 seconds gives 90, and
         * an end before start gives a negative value.
         */
        fun logScore(score: Int, item: String, start: Instant, end: Instant, numberOfThisTypeOfChallengeCompleted: Long, totalNumberOfChallengesCompleted: Long) {
            val endParams = ParametersBuilder()
            endParams.param(FirebaseAnalytics.Param.LEVEL_NAME, item)
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LEVEL_END, endParams.bundle)

            firebaseAnalytics.logEvent("post_score") {
                param(FirebaseAnalytics.Param.LEVEL_NAME, item)
                param("score", score.toLong())
                param("elapsed_time", Duration.between(start, end).seconds)
                param("number_of_this_challenge_type_completed", numberOfThisTypeOfChallengeCompleted)
                param("total_number_of_challenges_completed", totalNumberOfChallengesCompleted)
            }
        }

        /**
         * fractionalTimeComplete is sent as given, and no range is enforced here.
         */
        fun logCancellationOf(item: String, numberOfQuestionsCompleted: Int, fractionalTimeComplete: Double, quittingAtQuestion: String) {
            val params = ParametersBuilder()
            params.param(FirebaseAnalytics.Param.LEVEL_NAME, item)
            params.param("number_of_questions_completed", numberOfQuestionsCompleted.toLong())
            params.param("quitting_at_question_id", quittingAtQuestion)
            params.param("fractional_time_complete", fractionalTimeComplete)
            firebaseAnalytics.logEvent("challenge_quit", params.bundle)
        }

        /**
         * Like logScore, this sends level_end first, so both completion and timeout close the
         * level opened by logStartOf. It then records how far the user got.
         */
        fun logTimerExpiredIn(item: String, numberOfQuestionsCompleted: Int) {
            val endParams = ParametersBuilder()
            endParams.param(FirebaseAnalytics.Param.LEVEL_NAME, item)
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LEVEL_END, endParams.bundle)

            firebaseAnalytics.logEvent("challenge_timer_expired") {
                param(FirebaseAnalytics.Param.LEVEL_NAME, item)
                param("number_of_questions_completed", numberOfQuestionsCompleted.toLong())
            }
        }

        fun logOpenedViaPushNotification(type: String?) {
            // A null type is reported as "unknown", so the parameter is always present.
            val notificationType = type ?: "unknown"
            val params = ParametersBuilder()
            params.param("notification_type", notificationType)
            firebaseAnalytics.logEvent("opened_via_push_notification", params.bundle)
        }

        fun logContentUpdated(fromVersion: Int, toVersion: Int) {
            val params = ParametersBuilder()
            params.param("to_version", toVersion.toLong())
            params.param("from_version", fromVersion.toLong())
            firebaseAnalytics.logEvent("content_updated", params.bundle)
        }

        /**
         * Unlike the other Event members, this sets a user property that Firebase attaches to
         * later events, rather than logging an event.
         */
        fun setValue(value: String, forProperty: Analytics.UserProperty) {
            firebaseAnalytics.setUserProperty(forProperty.value, value)
        }

        fun logTutorialStart() {
            // Sends an empty bundle because the event carries no parameters.
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.TUTORIAL_BEGIN, ParametersBuilder().bundle)
        }

        fun logTutorialProgress(page: String) {
            firebaseAnalytics.logEvent("tutorial_progress") {
                param("page", page)
            }
        }

        fun logTutorialEnd() {
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.TUTORIAL_COMPLETE, ParametersBuilder().bundle)
        }
    }

    object Problem {

        /**
         * typeString only labels the debug log line. getException maps each name to its own
         * exception class, so the recorded exception's type shows which kind of problem occurred.
         */
        enum class Name(val typeString: String) {
            Model("model"),
            Action("action"),
            Controller("controller");

            fun getException(withMessage: String): Exception {
                return when (this) {
                    Model -> ModelException(withMessage)
                    Action -> ActionException(withMessage)
                    Controller -> ControllerException(withMessage)
                }
            }
        }

        /**
         * Adds a line to the Crashlytics log, which goes with the next recorded exception, so call
         * it before logError or log.
         */
        fun prependExceptionInfo(info: String) {
            FirebaseCrashlytics.getInstance().log(info)
        }

        fun logError(e: Exception) {
            print("Logging an error: $e")
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        fun log(name: Analytics.Problem.Name, reason: String) {
            val message = "Logging an exception named ${name.typeString} because \"$reason\""
            Log.d("asvab", message)
            FirebaseCrashlytics.getInstance().log(reason)
            // The exception carries a fixed message, so the reason reaches the report only through
            // the log line added just above. Keep these two calls in this order.
            FirebaseCrashlytics.getInstance().recordException(name.getException("Non-Fatal error occurred see log for more information"))
        }
    }

    enum class UserProperty(val value: String) {
        UserLevel("user_level")
    }

    /**
     * Set only by start() and read by every Event method.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    // Copies double, long and string values of the bundle into the parameters
    fun ParametersBuilder.putBundleContents(bundle: Bundle?) {
        // Each key is tried as a Double, then a Long, then a String. MIN_VALUE and "???" serve as
        // markers, because Bundle getters return the given default when a key is missing or holds
        // another type. A Double match takes precedence over the others. A value of any other
        // type, such as Int or Boolean, matches no branch and is not copied.
        bundle?.let { bundle ->
            bundle.keySet()?.let { keys ->
                for (key in keys) {
                    val double = bundle.getDouble(key, Double.MIN_VALUE)
                    val long = bundle.getLong(key, Long.MIN_VALUE)
                    val string = bundle.getString(key, "???")

                    if (double != Double.MIN_VALUE) {
                        param(key, double)
                    } else if (long != Long.MIN_VALUE) {
                        param(key, long)
                    } else if (string != "???") {
                        param(key, string)
                    }
                }
            }
        }
    }
}
