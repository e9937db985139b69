/*
 * Room DAO for challenge item rows, adding a single full-table read to CrudDao.
 */
package com.evvolin.usarec.asvab.data

import androidx.room.Dao
import androidx.room.Query
import com.evvolin.usarec.asvab.data.managed.ManagedChallengeItemCore

@Dao
abstract class ChallengeItemDao: CrudDao<ManagedChallengeItemCore>() {

    @Query("SELECT * FROM ManagedChallengeItemCore")
    abstract fun getAllChallengeItems(): List<ManagedChallengeItemCore>

}
