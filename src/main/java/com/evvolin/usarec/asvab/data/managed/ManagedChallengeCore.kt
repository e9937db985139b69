/*
 * Shared challenge fields: optional id, mutable start, optional end, kind, section.
 */
package com.evvolin.usarec.asvab.data.managed

import java.time.Instant

open class ManagedChallengeCore(
    val _id: Long? = null,
    var start: Instant,
    val end: Instant? = null,
    val kind: ChallengeType,
    val sectionIdentifier: String
)
