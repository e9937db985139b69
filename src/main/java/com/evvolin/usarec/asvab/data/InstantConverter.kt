/*
 * Moshi adapter that stores Instant values as epoch milliseconds and reads them back, passing
 * nulls through unchanged.
 */
package com.evvolin.usarec.asvab.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.Instant

class InstantConverter {

    @ToJson
    fun fromInstantToMillis(value: Instant?): Long? {
        return value?.toEpochMilli()
    }

    /**
     * Example: 0 becomes 1970-01-01T00:00:00Z.
     */
    @FromJson
    fun fromMillisToInstant(value: Long?): Instant? {
        return value?.let {
            Instant.ofEpochMilli(value)
        }
    }
}
