/*
 * Room DAO for answer rows, adding delete-by-id and a full-table read to the CRUD base.
 */
package com.evvolin.usarec.asvab.data

import androidx.room.Dao
import androidx.room.Query
import com.evvolin.usarec.asvab.data.managed.ManagedAnswer

@Dao
abstract class AnswerDao: CrudDao<ManagedAnswer>() {

    @Query("DELETE FROM ManagedAnswer WHERE _id = :id")
    abstract fun deleteAnswer(id: Long)

    @Query("SELECT * FROM ManagedAnswer")
    abstract fun getAllAnswers(): List<ManagedAnswer>

}
