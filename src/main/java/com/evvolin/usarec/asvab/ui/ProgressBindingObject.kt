/*
 * Bundles the progress figures a UI binding shows, built either from a Challenge or from a Section
 * through the two from factories.
 */
package com.evvolin.usarec.asvab.ui

import android.content.Context
import androidx.annotation.DrawableRes
import com.evvolin.usarec.asvab.data.Scoring
import com.evvolin.usarec.asvab.data.unmanaged.Challenge
import com.evvolin.usarec.asvab.data.unmanaged.Section

class ProgressBindingObject(
    val correctAnswersRatio: Float,
    val numberOfAnsweredQuestions: Int,
    val score: Int,
    @DrawableRes val iconID: Int
) {
    companion object {
        fun from(context: Context, challenge: Challenge): ProgressBindingObject {
            // The ratio is correct answers over item count, so 7 of 10 gives 0.7; every item
            // counts as answered, and an empty item list yields NaN from the float division rather
            // than an exception.
            return ProgressBindingObject(
                challenge.numberOfCorrectAnswers.toFloat() / challenge.items.size.toFloat(),
                challenge.items.size,
                Scoring.score(challenge),
                challenge.section.getIconID(context)
            )
        }

        fun from(context: Context, section: Section): ProgressBindingObject {
            return ProgressBindingObject(
                section.correctAnswersRatio,
                section.numberOfAnsweredQuestions,
                section.score(),
                section.getIconID(context)
            )
        }
    }
}
