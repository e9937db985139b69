/*
 * Generic Room base DAO with insert, update and delete. It also adds upsert built from an
 * ignore-on-conflict insert followed by an update. Each table DAO extends it with its own entity
 * type.
 */
package com.evvolin.usarec.asvab.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

@Dao
abstract class CrudDao<T> {
    /**
     * With IGNORE, a primary-key conflict makes insert return -1, and the row is then updated in
     * place. The -1 is still returned, so callers needing the id must read it from the object, as
     * saveToRoom does.
     */
    open fun upsert(obj: T): Long {
        val id = insert(obj)
        if (id == -1L) {
            update(obj)
        }
        return id
    }

    open fun upsert(objList: List<T>) {
        val insertResult = insertAll(objList)
        val updateList = ArrayList<T>()

        // insertAll returns one id per input in the same order. This lets index i map back to
        // objList[i].
        for (i in insertResult.indices) {
            if (insertResult[i] == -1L) updateList.add(objList[i])
        }

        if (updateList.isNotEmpty()) updateAll(updateList)
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(vararg obj: T): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(obj: T): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertAll(obj: List<T>): List<Long>

    @Update(onConflict = OnConflictStrategy.IGNORE)
    abstract fun update(obj: T)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    abstract fun updateAll(obj: List<T>)

    @Delete
    abstract fun delete(obj: T)
}
