/*
 * Room data access for tags that adds three reads to the shared CRUD ones: every tag, one tag
 * found by its text, and that tag's _id alone.
 */
package com.evvolin.usarec.asvab.data

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.evvolin.usarec.asvab.data.managed.ManagedTag

@Dao
abstract class TagDao : CrudDao<ManagedTag>() {
    @Transaction
    @Query("SELECT * FROM ManagedTag")
    abstract fun getAllTags(): List<ManagedTag>

    @Transaction
    @Query("SELECT * FROM ManagedTag WHERE tag = :text")
    abstract fun getTagFromText(text: String): ManagedTag

    /**
     * Reads just the _id column of the row whose tag equals the given text, without loading the
     * whole entity.
     */
    @Transaction
    @Query("SELECT _id FROM ManagedTag WHERE tag = :text")
    abstract fun getTagIDForText(text: String): Long
}
