/*
 * Section holds one question category's settings, its questions and progress counters, and derives
 * answer statistics from those questions. The statistics are computed once, when the object is
 * built, so they reflect only the question list passed in. getIconID looks up a drawable by name
 * on first call and caches the result. score hands the whole section to Scoring, and blank
 * supplies an empty placeholder.
 */
package com.evvolin.usarec.asvab.data.unmanaged

import android.content.Context
import android.icu.text.NumberFormat
import com.evvolin.usarec.asvab.data.Scoring
import java.util.Locale

class Section (
    val identifier: String,
    val name: String,
    val icon: String,
    val about: String,
    val questionsPerQuickChallenge: Int,
    val questionsPerTimedChallenge: Int,
    val secondsPerTimedChallenge: Int,
    val questions: List<Question>,
    val numberOfQuickChallengesCompleted: Int,
    val numberOfTimedChallengesCompleted: Int,
    val mostContiguousCorrectAnswers: Int,
    val highScore: Int,
) {
    // NOTE: This value is initialized when the iconID value is first accessed
    private var iconID = -1
    fun getIconID(context: Context): Int {
        // -1 means not yet looked up, so a name such as "Word-Knowledge" becomes "word_knowledge".
        // getIdentifier returns 0 when no drawable matches, and that 0 is cached too.
        if (iconID == -1) {
            iconID =
                context.resources.getIdentifier(
                    icon.lowercase(Locale.US).replace("-", "_"),
                    "drawable",
                    context.packageName
                )
        }
        return iconID

    }

    fun score(): Int {
        return Scoring.score(this)
    }

    companion object {
        val blank = Section(
            identifier = "",
            name = "",
            icon = "",
            about = "",
            questionsPerQuickChallenge = 0,
            questionsPerTimedChallenge = 0,
            secondsPerTimedChallenge = 0,
            questions = listOf(),
            numberOfQuickChallengesCompleted = 0,
            numberOfTimedChallengesCompleted = 0,
            mostContiguousCorrectAnswers = 0,
            highScore = 0
        )
    }

    val totalNumberOfAnswers = questions.sumOf { it.numberOfAnswers }
    private val totalNumberOfCorrectAnswers = questions.sumOf { it.numberOfCorrectAnswers ?: 0 }

    /**
     * A question counts once if it has at least one correct answer; a null count is treated as
     * zero.
     */
    private val numberOfCorrectlyAnsweredQuestions =
        questions.map { it.numberOfCorrectAnswers ?: 0 > 0 }.sumOf { if (it) 1 else 0 }
    /**
     * A question counts as answered if either its correct or its incorrect count is above zero.
     */
    val numberOfAnsweredQuestions =
        questions.map {
            !(it.numberOfCorrectAnswers ?: 0 <= 0 && it.numberOfIncorrectAnswers ?: 0 <= 0)
        }.count { it }

    /**
     * This is a per-question ratio, for example 2 questions with a correct answer out of 3
     * answered gives about 0.67.
     */
    val questionsAnsweredCorrectlyRatio = if (questions.isEmpty() || numberOfAnsweredQuestions <= 0 ) 0f
    else numberOfCorrectlyAnsweredQuestions.toFloat() / numberOfAnsweredQuestions

    val correctAnswersRatio = if( totalNumberOfAnswers <= 0 ) 0f
    else totalNumberOfCorrectAnswers.toFloat() / totalNumberOfAnswers

    val correctAnswersRatioAsString =
        NumberFormat.getPercentInstance(Locale.US).format(correctAnswersRatio)

    /**
     * This is the share of questions tried at least once, and it is 0 when there are no questions.
     */
    val answeredQuestionsRatio =
        if (questions.isEmpty()) 0f
        else numberOfAnsweredQuestions.toFloat() / questions.size
}
