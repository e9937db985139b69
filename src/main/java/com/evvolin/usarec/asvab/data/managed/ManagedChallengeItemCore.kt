/*
 * Shared item fields: optional id, owning challenge id, question identifier.
 */
package com.evvolin.usarec.asvab.data.managed

open class ManagedChallengeItemCore(val _id: Long? = null,
                                    val challengeID: Long,
                                    val questionIdentifier: String)
