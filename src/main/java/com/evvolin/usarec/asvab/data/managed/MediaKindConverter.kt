/*
 * Maps MediaKind to its integer code and back, passing null through both ways.
 */
package com.evvolin.usarec.asvab.data.managed

class MediaKindConverter {
    fun fromMediaKindToInt(value: MediaKind?): Int? {
        return value?.typeID
    }

    fun intToMediaKind(value: Int?): MediaKind? {
        return value?.let { MediaKind.fromInt(it) }
    }
}
