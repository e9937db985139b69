/*
 * Room DAO for challenge result rows, adding a single full-table read to CrudDao.
 */
package com.evvolin.usarec.asvab.data

import androidx.room.Dao
import androidx.room.Query
import com.evvolin.usarec.asvab.data.managed.ManagedChallengeResultCore

@Dao
abstract class ChallengeResultDao: CrudDao<ManagedChallengeResultCore>() {

    @Query("SELECT * FROM ManagedChallengeResultCore")
    abstract fun getAllChallengeResults(): List<ManagedChallengeResultCore>

}
