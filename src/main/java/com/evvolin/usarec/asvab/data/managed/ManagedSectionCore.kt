/*
 * Holds a section's descriptive fields and challenge limits as mutable properties, so reconcile
 * can overwrite them in place on a stored record.
 */
package com.evvolin.usarec.asvab.data.managed

open class ManagedSectionCore(var contentID: Long?, var identifier: String, var name: String, var icon: String, var about: String, var questionsPerQuickChallenge: Int, var questionsPerTimedChallenge: Int, var secondsPerTimedChallenge: Int)
{
    override fun toString(): String {
        return "ManagedSectionCore(contentID=$contentID, identifier='$identifier', name='$name', about='$about', questionsPerQuickChallenge=$questionsPerQuickChallenge, questionsPerTimedChallenge=$questionsPerTimedChallenge, secondsPerTimedChallenge=$secondsPerTimedChallenge)"
    }
}
