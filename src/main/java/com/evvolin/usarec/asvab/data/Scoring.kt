/*
 * Turns correct answers into points at ten per correct answer, for challenges both unmanaged and
 * stored, and for sections. It also builds the ascending score thresholds that level calculations
 * count a score against.
 */
package com.evvolin.usarec.asvab.data

import com.evvolin.usarec.asvab.data.managed.ManagedChallenge
import com.evvolin.usarec.asvab.data.unmanaged.Challenge
import com.evvolin.usarec.asvab.data.unmanaged.Question
import com.evvolin.usarec.asvab.data.unmanaged.Section

/**
 * Levels are numbered from 1 to this value, so the list needs one threshold fewer than this.
 */
private const val maximumLevel = 10

/** The maximum number of points at each level. */
internal val levelMaximums: List<Int> = buildList {
    add(200)
    add(400)

    // Skip the first 2 items since they're already added
    for (i in 2 until maximumLevel - 1) {
        // Each threshold is the sum of the two before it, which gives nine values: 200, 400, 600,
        // 1000, 1600, 2600, 4200, 6800 and 11000. A score of 11000 or more passes all of them.
        add(get(i - 1) + get(i - 2))
    }
}

class Scoring {
    companion object {
        const val pointsPerCorrectAnswer = 10

        fun score(challenge: Challenge): Int =
            (challenge.numberOfCorrectAnswers * pointsPerCorrectAnswer) + bonus(challenge)

        /**
         * A question with a null count of correct answers adds 0, so a section with no questions
         * scores 0.
         */
        fun score(section: Section): Int =
            section.questions.map { question: Question ->
                (question.numberOfCorrectAnswers ?: 0) * pointsPerCorrectAnswer
            }.sum()

        fun score(challenge: ManagedChallenge): Int =
            (challenge.numberOfCorrectAnswers() * pointsPerCorrectAnswer) + bonus(challenge)

        @Suppress("UNUSED_PARAMETER")
        private fun bonus(challenge: Challenge): Int {
            return 0
        }

        @Suppress("UNUSED_PARAMETER")
        private fun bonus(challenge: ManagedChallenge): Int {
            return 0
        }

    }
}
