package com.evvolin.usarec.asvab.data.unmanaged

import com.evvolin.usarec.asvab.data.managed.ChallengeType
import com.evvolin.usarec.asvab.prefix
import java.time.Duration
import java.time.Instant

/** An unmanaged challenge: a set of questions from a section posed to the
 *  user, together with the recorded answers. */
class Challenge constructor(
    /** How is this challenge to be presented to the user (and scored). */
    val kind: ChallengeType,
    /** What content is covered by this challenge. */
    val section: Section,
    /** The questions and answer stats for this challenge. */
    val items: List<ChallengeItem>,
    /** When the challenge was begun. */
    val start: Instant,
    /** When the challenge was completed. */
    var end: Instant? = null
) {

    companion object {
        /** Generates a challenge of the given type for the section, starting now. */
        fun generate(type: ChallengeType, section: Section): Challenge {
            // based on the challenge type, we generate different numbers of
            // questions
            val count = when (type) {
                // Used as an expression with no `else`, this `when` must cover every
                // `ChallengeType`.
                ChallengeType.Quick -> section.questionsPerQuickChallenge
                ChallengeType.Timed -> section.questionsPerTimedChallenge
            }
            // ask for different types of questions
            val questions = questions(count, section)
            // wrap up the questions in unwitnessed challenge items
            val items = questions.map { ChallengeItem(it) }
            // instantiate the challenge from the items
            return Challenge(type, section, items, Instant.now())
        }

        /** Asks for enough questions to meet the sizing requirements of a
         * challenge. */
        private fun questions(count: Int, section: Section): List<Question> {
            // Unmastered questions are taken first and mastered ones only fill the remaining
            // slots. With count 10 and 4 unmastered taken, 6 mastered slots remain.
            val unmastered = section.questions.filter { it.isMastered==false }
            val mastered = section.questions.filter { it.isMastered }
            // randomize the unmastered questions and take as many as we have
            // been asked for
            val questions = unmastered.shuffled().prefix(count).toMutableList()
            // flesh out the rest with randomized mastered questions
            questions.addAll(mastered.shuffled().prefix(count-questions.size))
            return questions
        }
    }

    /** Invoked by the user to indicate that they have completed the challenge. */
    fun finish() {
        // The clock is read once, so every branch below records the same moment.
        val now = Instant.now()
        // if this is a quick challenge, ignore the timer
        if (kind==ChallengeType.Quick) {
            end = now
            return
        }
        // if this is a timed challenge, ensure that it has not overrun its
        // intended duration
        val maximumTimespan = Duration.ofSeconds(section.secondsPerTimedChallenge.toLong())
        val maximumEnd = start.plus(maximumTimespan)
        // if the current moment is beyond the intended end of a timed
        // challenge, deny the user the extra time, but don't penalize them
        if (now.isAfter(maximumEnd)) {
            end = maximumEnd
            return
        }
        // otherwise let the user have as much time as they took to complete it
        end = now
    }

    /** The number of questions in the challenge. */
    val numberOfQuestions: Int get() = items.count()
    /** The number of correct answers recorded for the challenge. */
    val numberOfCorrectAnswers: Int get() = items.count { it.isCorrect }
    /** The number of answered questions recorded for the challenge. */
    val numberOfAnsweredQuestions: Int get() = items.count { it.result!=null }
    /** The longest contiguous run of correct answers for the challenge. */
    val mostContiguousCorrectAnswers: Int get() {
        // counters
        var most = 0 // -- max contiguous question count
        // Unanswered items are not correct, so they break the run. Correct, correct, unanswered,
        // correct gives 2.
        var running = 0 // -- accumulated question count
        // loop through each item
        for (item in items) {
            // a correctly answered question extends the run
            if (item.isCorrect==true) {
                // add to the run
                running += 1
                // if have a new longest run, record this fact
                if (running>most) most = running
            }
            // an incorrect answer resets the run
            else {
                // reset the run
                running = 0
            }
        }
        // return the max accumulated question score
        return most
    }

}
