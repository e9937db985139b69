/*
 * Links a stored challenge item to its optional recorded result. After loading, question is
 * assigned so the item can judge correctness and convert itself to an unmanaged ChallengeItem.
 */
package com.evvolin.usarec.asvab.data.managed

import com.evvolin.usarec.asvab.data.unmanaged.ChallengeItem
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ManagedChallengeItem(_id: Long? = null,
                           challengeID: Long,
                           questionIdentifier: String,
                           val result: ManagedChallengeResult? = null) : ManagedChallengeItemCore(_id,
    challengeID,
    questionIdentifier) {
    // Attached after loading; not serialized
    @Transient
    lateinit var question: ManagedQuestion

    /**
     * Reading this before question is assigned throws, because question is lateinit.
     */
    val isCorrect: Boolean get() =
        question.correctAnswer._id == result?.answerID

    fun unmanaged() = ChallengeItem(question.unmanaged(), result?.unmanaged())
}
