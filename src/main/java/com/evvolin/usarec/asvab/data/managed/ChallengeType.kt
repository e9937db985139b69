package com.evvolin.usarec.asvab.data.managed

import com.evvolin.usarec.asvab.Analytics

/**
 * typeID is the number ChallengeConverter stores, so existing entries must keep their IDs.
 */
enum class ChallengeType(val typeID: Int) {
    Quick(0),
    Timed(1);

    companion object {
        /**
         * An unknown ID returns null instead of throwing, after it is logged and reported as a
         * non-fatal error.
         */
        fun fromInt(typeID: Int): ChallengeType? {
            ChallengeType.values().forEach {
                if (typeID == it.typeID) {
                    return it
                }
            }

            // Log an error if we've managed to end up with an invalid type.
            Analytics.Problem.log(Analytics.Problem.Name.Model, "invalid type value: $typeID")
            return null
        }
    }
}
