/*
 * Room data access for media rows that inherits the shared CRUD operations and adds a query
 * returning every stored row.
 */
package com.evvolin.usarec.asvab.data

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.evvolin.usarec.asvab.data.managed.ManagedMedia

@Dao
abstract class MediaDao : CrudDao<ManagedMedia>() {
    @Transaction
    @Query("SELECT * FROM ManagedMedia")
    abstract fun getAllMedia(): List<ManagedMedia>
}
