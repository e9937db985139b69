package com.evvolin.usarec.asvab.data.unmanaged

import java.time.Instant

/** Simple pair of an answer to a question, choosen by a user at a particular
 *  moment in time. */
class ChallengeResult constructor(
    /** Moment in time that the answer was given */
    val time: Instant,
    /** Answer choosen by the user */
    val answer: Answer
)
