package com.evvolin.usarec.asvab.data

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.evvolin.usarec.asvab.data.managed.ManagedTag

@Dao
abstract class TagDao : CrudDao<ManagedTag>() {
    @Transaction
    @Query("SELECT * FROM Tag")
    abstract fun getAllTags(): List<ManagedTag>

    @Transaction
    @Query("SELECT * FROM Tag WHERE text = :text")
    abstract fun getTagFromText(text: String): ManagedTag

    /**
     * Returns only the row id, which is the value the tagID column of QuestionToTagMapping is
     * filtered by.
     */
    @Transaction
    @Query("SELECT _id FROM Tag WHERE text = :text")
    abstract fun getTagIDForText(text: String): Long
}
