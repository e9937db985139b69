/*
 * Room data access for the mapping between questions and tags, which lists every mapping or the
 * identifiers of the questions carrying a given tag.
 */
package com.evvolin.usarec.asvab.data

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.evvolin.usarec.asvab.data.managed.ManagedQuestionToTagMapping

@Dao
abstract class TagMappingDao : CrudDao<ManagedQuestionToTagMapping>() {
    @Transaction
    @Query("SELECT * FROM ManagedQuestionToTagMapping")
    abstract fun getAllTagMappings(): List<ManagedQuestionToTagMapping>

    /**
     * A null id binds as SQL NULL, and tagID = NULL matches no row, so the list then comes back
     * empty.
     */
    @Transaction
    @Query("SELECT questionIdentifier FROM ManagedQuestionToTagMapping WHERE tagID = :id")
    abstract fun getAllQuestionsIdentifiersWithTag(id: Long?): List<String>
}
