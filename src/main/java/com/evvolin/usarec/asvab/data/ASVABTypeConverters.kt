package com.evvolin.usarec.asvab.data

import androidx.room.TypeConverter
import com.evvolin.usarec.asvab.data.managed.ChallengeConverter
import com.evvolin.usarec.asvab.data.managed.ChallengeType
import com.evvolin.usarec.asvab.data.managed.MediaKind
import com.evvolin.usarec.asvab.data.managed.MediaKindConverter
import java.time.Instant

/**
 * The column conversions for the whole database: Instant as epoch milliseconds, ChallengeType and
 * MediaKind as their type IDs. The DAO Impls create the single converters directly.
 */
class ASVABTypeConverters {
    private val instantConverter = InstantConverter()
    private val challengeConverter = ChallengeConverter()
    private val mediaKindConverter = MediaKindConverter()

    @TypeConverter
    fun fromInstantToMillis(value: Instant?): Long? = instantConverter.fromInstantToMillis(value)

    @TypeConverter
    fun fromMillisToInstant(value: Long?): Instant? = instantConverter.fromMillisToInstant(value)

    @TypeConverter
    fun fromChallengeType(value: ChallengeType?): Int? = challengeConverter.fromChallengeTypeToInt(value)

    @TypeConverter
    fun intToChallengeType(value: Int?): ChallengeType? = challengeConverter.intToChallengeType(value)

    @TypeConverter
    fun fromMediaKind(value: MediaKind?): Int? = mediaKindConverter.fromMediaKindToInt(value)

    @TypeConverter
    fun intToMediaKind(value: Int?): MediaKind? = mediaKindConverter.intToMediaKind(value)
}
