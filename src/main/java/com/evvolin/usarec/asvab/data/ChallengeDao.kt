/*
 * Room DAO for challenge rows, adding only a full-table read to CrudDao.
 */
package com.evvolin.usarec.asvab.data

import androidx.room.Dao
import androidx.room.Query
import com.evvolin.usarec.asvab.data.managed.ManagedChallengeCore

@Dao
abstract class ChallengeDao: CrudDao<ManagedChallengeCore>() {

    @Query("SELECT * FROM ManagedChallengeCore")
    abstract fun getAllChallenges(): List<ManagedChallengeCore>

}
