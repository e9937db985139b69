/*
 * Shared result fields: optional id, item id, answer time, chosen answer id.
 */
package com.evvolin.usarec.asvab.data.managed

import java.time.Instant

open class ManagedChallengeResultCore(val _id: Long? = null,
                                      val challengeItemID: Long,
                                      val time: Instant,
                                      val answerID: Long)
