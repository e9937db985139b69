package com.evvolin.usarec.asvab.data

import android.content.Context
import com.evvolin.usarec.asvab.R
import com.evvolin.usarec.asvab.data.unmanaged.Content
import java.util.Locale
import kotlin.math.min

class Levels {
    companion object {
        /** Return the user's current level number. */
        @JvmStatic
        fun level(score: Int): Int =
            levelMaximums.map { if (score >= it) 1 else 0 }.sum() + 1

        /** Get the number of points until they reach the next level. */
        @JvmStatic
        fun pointsToNextLevel(score: Int): Int? =
            levelMaximums.firstOrNull { it > score }?.minus(score)

        /** Returns a message describing the user's current level and progress to next level. */
        @JvmStatic
        fun nextLevelMessage(
            context: Context,
            content: Content
        ): String {
            val score = content.score
            val pointsToNextLevel = pointsToNextLevel(score)
            val level = level(score)

            return when {
                // Checked first because pointsToNextLevel is null at the maximum, and the later
                // branches need it set.
                hasReachedMaximum(score) ->
                    context.getString(R.string.text_challenge_maximum_level)

                pointsToNextLevel == 1 ->
                    String.format(
                        Locale.US,
                        context.getString(R.string.text_challenge_more_one_point_to_next_level),
                        (level + 1)
                    )

                else ->
                    String.format(
                        Locale.US,
                        context.getString(
                            R.string.text_challenge_points_to_next_level,
                            pointsToNextLevel,
                            (level + 1)
                        )
                    )
            }
        }

        /** Return a number from 0-1 that represents progress towards the next level. */
        @JvmStatic
        fun progressToNextLevel(score: Int): Float {
            // At the maximum there is no next bound, so progress is reported as complete.
            val nextLevel = levelMaximums.firstOrNull { it > score } ?: return 1f
            // Below 200 the previous bound is 0. For example, 500 lies between 400 and 600, so
            // progress is 1 - 100/200 = 0.5.
            val previousLevel = levelMaximums.lastOrNull { score >= it } ?: 0
            val nextMinusScore = nextLevel - score
            val nextMinusPrevious = nextLevel - previousLevel
            return min(1f, (1f - nextMinusScore / nextMinusPrevious.toFloat()))
        }

        // 10 is the maximum level.
        fun hasReachedMaximum(score: Int): Boolean = level(score) >= 10
    }
}
