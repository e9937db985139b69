/*
 * A question tag holding an optional database id and its text, with equality based on both. The
 * companion deletes tags that no question maps to and matches an incoming tag to a stored row by
 * its text.
 */
package com.evvolin.usarec.asvab.data.managed

import com.evvolin.usarec.asvab.data.ASVABDatabase
import com.squareup.moshi.JsonClass

/**
 * A tag that can be applied to a question
 */
@JsonClass(generateAdapter = true)
class ManagedTag(val _id: Long? = null, var tag: String) {
    /**
     * A tag without an id never equals a stored tag with the same text, because _id is compared
     * too.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ManagedTag) return false

        if (_id != other._id) return false
        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = _id?.hashCode() ?: 0
        result = 31 * result + tag.hashCode()
        return result
    }

    companion object {
        /**
         * Deletes every stored tag for which the mapping table returns no question identifiers.
         */
        fun cleanup(room: ASVABDatabase) {
            for (tag in room.tagDao().getAllTags()) {
                if (room.tagMappingDao().getAllQuestionsIdentifiersWithTag(tag._id).isEmpty()) {
                    room.tagDao().delete(tag)
                }
            }
        }

        /**
         * Returns the stored tag with the same text, keeping its _id, or a new tag with a null id
         * when none exists.
         */
        fun reconcile(managedTag: ManagedTag, room: ASVABDatabase): ManagedTag {
            val reconciled: ManagedTag =
                room.tagDao().getTagFromText(managedTag.tag) ?: ManagedTag(tag = managedTag.tag)
            reconciled.tag  = managedTag.tag

            return reconciled
        }
    }
}
