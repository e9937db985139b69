package com.evvolin.usarec.asvab.data.unmanaged

import java.time.Instant

/** A question within a challenge, together with the user's recorded result.
 *  Items allow recording answers without modifying the actual immutable
 *  content questions. */
class ChallengeItem constructor(
    /** The question that the user should answer. */
    val question: Question,
    /** The user-achieved results for this question  */
    var result: ChallengeResult? = null
) {
    /**
     * The blank item has no result, so `isCorrect` is false. Correctness compares answer text
     * only, matching `Answer` equality.
     */
    companion object {
        /** The "blank" instance for the class. */
        val blank = ChallengeItem(Question.blank)
    }
    /** `true` if the recorded answered is truly the correct one; `false` otherwise. */
    val isCorrect: Boolean get() =
        // if there is even an answer...
        if (result!=null) question.correctAnswer.text==result!!.answer.text
        // user did not answer the question; this definitely does
        // not count as a correct answer!
        else false
    /** Complete the item through the given answer. */
    fun answer(answer: Answer) {
        // Each call replaces any earlier result and its time, so only the last answer is scored.
        result = ChallengeResult(Instant.now(), answer)
    }
}
