package com.evvolin.usarec.asvab.data.unmanaged

import android.content.Context
import com.evvolin.usarec.asvab.data.managed.MediaKind
import java.util.Locale

/** Every question in the managed layer gets to be associated with a list
 *  of media, each with their own caption. */
class Media constructor(
    /** The kind of media. */
    val kind: MediaKind,
    /** Location of the media, used to look up its drawable resource. */
    val location: String,
    /** Descriptive text for the media object. */
    val caption: String
) {
    /** The identifier of the question image in drawable, if any. */
    fun getIDFromImageLocation(context: Context): Int {
        // Lowercasing uses the US locale so the resource name does not depend on device locale.
        // Hyphens become underscores, so "Fig-1A" looks up "fig_1a". `getIdentifier` returns 0
        // when nothing matches.
        return context.resources.getIdentifier(location.lowercase(Locale.US).replace("-", "_"), "drawable", context.packageName)
    }

    /**
     * All three fields take part, and `hashCode` uses the same fields, keeping the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Media) return false

        if (kind != other.kind) return false
        if (location != other.location) return false
        if (caption != other.caption) return false

        return true
    }

    override fun hashCode(): Int {
        var result = kind.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + caption.hashCode()
        return result
    }
}
