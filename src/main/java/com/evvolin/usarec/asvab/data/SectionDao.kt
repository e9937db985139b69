/*
 * Room data access for sections that adds three operations to the shared CRUD ones: listing every
 * core row, loading one section with its related data by identifier, and deleting a core row by
 * identifier.
 */
package com.evvolin.usarec.asvab.data

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.evvolin.usarec.asvab.data.managed.ManagedSection
import com.evvolin.usarec.asvab.data.managed.ManagedSectionCore

@Dao
abstract class SectionDao : CrudDao<ManagedSectionCore>() {
    @Transaction
    @Query("SELECT * FROM ManagedSectionCore")
    abstract fun getAllSections(): List<ManagedSectionCore>

    @Transaction
    @Query("SELECT * FROM ManagedSectionCore WHERE identifier = :identifier")
    abstract fun getSectionAndRelatedData(identifier: String): ManagedSection

    /**
     * Removes only the ManagedSectionCore row whose identifier equals sectionIdentifier.
     */
    @Transaction
    @Query("DELETE FROM ManagedSectionCore WHERE identifier = :sectionIdentifier")
    abstract fun deleteSection(sectionIdentifier: String)
}
