/*
 * Room entity for a challenge, stored in the Challenge table with sectionIdentifier tied by a
 * foreign key to a section. It can also be read and written as JSON, holds its answered items and
 * a section assigned later, and converts to the unmanaged Challenge.
 */
package com.evvolin.usarec.asvab.data.managed

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import com.evvolin.usarec.asvab.data.unmanaged.Challenge
import com.squareup.moshi.JsonClass
import java.time.Instant

@Entity(
    tableName = "Challenge",
    foreignKeys = [
        ForeignKey(
            entity = ManagedSectionCore::class,
            parentColumns = arrayOf("sectionIdentifier"),
            childColumns = arrayOf("sectionIdentifier")
        )
    ]
)

@JsonClass(generateAdapter = true)
class ManagedChallenge(
    _id: Long?,

    start: Instant,
    end: Instant?,

    kind: ChallengeType,

    sectionIdentifier: String,

    val items: List<ManagedChallengeItem>
) : ManagedChallengeCore(_id, start, end, kind, sectionIdentifier) {
    // This is neither stored nor serialised, so it must be assigned before unmanaged() runs, or
    // lateinit access throws.
    @Ignore
    @Transient
    lateinit var section: ManagedSection

    // Counts the items whose isCorrect is true, so an empty item list gives 0.
    fun numberOfCorrectAnswers(): Int =
        items.map { if (it.isCorrect) 1 else 0 }.sum()

    fun unmanaged(): Challenge {
        return Challenge(
            kind = kind,
            section = section.unmanaged(),
            items = items.map { it.unmanaged() },
            start = start,
            end = end
        )
    }
}
