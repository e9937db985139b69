/*
 * Lets Room store a ChallengeType column as its integer typeID and read it back, passing null
 * through in both directions.
 */
package com.evvolin.usarec.asvab.data.managed

import androidx.room.TypeConverter

class ChallengeConverter {
    @TypeConverter
    fun fromChallengeTypeToInt(value: ChallengeType?): Int? {
        return value?.typeID
    }

    @TypeConverter
    fun intToChallengeType(value: Int?): ChallengeType? {
        return value?.let { ChallengeType.fromInt(value) }
    }
}
