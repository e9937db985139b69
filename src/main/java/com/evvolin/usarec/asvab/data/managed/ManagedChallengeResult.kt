/*
 * Pairs a chosen answer id and time with its challenge item. After loading, answer must be
 * assigned before unmanaged() can build a ChallengeResult, because answer is lateinit.
 */
package com.evvolin.usarec.asvab.data.managed

import com.evvolin.usarec.asvab.data.unmanaged.ChallengeResult
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
class ManagedChallengeResult(_id: Long? = null,
                             challengeItemID: Long,
                             time: Instant,
                             answerID: Long) : ManagedChallengeResultCore(_id,
    challengeItemID,
    time,
    answerID) {
    // Attached after loading; not serialized
    @Transient
    lateinit var answer: ManagedAnswer

    fun unmanaged() = ChallengeResult(time, answer.unmanaged())
}
