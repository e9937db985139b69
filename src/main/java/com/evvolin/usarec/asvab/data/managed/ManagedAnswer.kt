/*
 * Room row for one answer text. It is linked by indexed columns to the question it answers
 * correctly or incorrectly, can be read and written as JSON, and converts to the unmanaged Answer.
 */
package com.evvolin.usarec.asvab.data.managed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.evvolin.usarec.asvab.data.unmanaged.Answer
import com.squareup.moshi.JsonClass

@Entity(tableName = "ManagedAnswer")
@JsonClass(generateAdapter = true)
class ManagedAnswer(
    @PrimaryKey(autoGenerate = true)
    var _id: Long? = null,

    @ColumnInfo(index = true) // This defines an index on the table
    var correctQuestionIdentifier: String?,

    @ColumnInfo(index = true) // This defines an index on the table
    var incorrectQuestionIdentifier: String?,

    val text: String
) {
    /**
     * Excluded from both the table and the JSON, so it stays null after loading until code assigns
     * it.
     */
    @Ignore
    @Transient
    var challengeResult: ManagedChallengeResult? = null

    /**
     * Carries over only _id and text, so both question links are dropped.
     */
    fun unmanaged(): Answer = Answer(_id, text)
}
