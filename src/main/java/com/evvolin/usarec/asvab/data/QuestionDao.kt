/*
 * Room data access for questions that adds three operations to the shared CRUD ones: listing every
 * core row, loading one question with its related data by identifier, and deleting a core row by
 * identifier.
 */
package com.evvolin.usarec.asvab.data

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.evvolin.usarec.asvab.data.managed.ManagedQuestion
import com.evvolin.usarec.asvab.data.managed.ManagedQuestionCore

@Dao
abstract class QuestionDao : CrudDao<ManagedQuestionCore>() {
    @Transaction
    @Query("SELECT * FROM ManagedQuestionCore")
    abstract fun getAllQuestions(): List<ManagedQuestionCore>

    @Transaction
    @Query("SELECT * FROM ManagedQuestionCore WHERE identifier = :identifier")
    abstract fun getQuestionAndRelatedData(identifier: String): ManagedQuestion

    /**
     * Deletes only the ManagedQuestionCore row whose identifier matches, and does nothing if none
     * matches.
     */
    @Transaction
    @Query("DELETE FROM ManagedQuestionCore WHERE identifier = :identifier")
    abstract fun deleteQuestion(identifier: String)
}
