/*
 * Reads question content as a whole graph or by level. The first three queries load the content
 * row, either alone, as LiveData of the full related graph or synchronously. The remaining queries
 * walk down the hierarchy: sections by content id, questions by section identifier, answers by
 * question identifier, plus all tag mappings. Writes come from the CrudDao base.
 */
package com.evvolin.usarec.asvab.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.evvolin.usarec.asvab.data.managed.CONTENT_LOOKUP_ID
import com.evvolin.usarec.asvab.data.managed.ManagedAnswer
import com.evvolin.usarec.asvab.data.managed.ManagedContent
import com.evvolin.usarec.asvab.data.managed.ManagedContentCore
import com.evvolin.usarec.asvab.data.managed.ManagedQuestionCore
import com.evvolin.usarec.asvab.data.managed.ManagedQuestionToTagMapping
import com.evvolin.usarec.asvab.data.managed.ManagedSectionCore

@Dao
abstract class ContentDao: CrudDao<ManagedContentCore>() {

    /**
     * All three content lookups default to CONTENT_LOOKUP_ID. saveAndReconcileContent calls getContent() with
     * that default, so version checks only ever see that row.
     */
    @Transaction
    @Query("SELECT * FROM ManagedContentCore WHERE _id = :id")
    abstract fun getContent(id: Long = CONTENT_LOOKUP_ID): ManagedContentCore?

    @Transaction
    @Query("SELECT * FROM ManagedContentCore WHERE _id = :id")
    abstract fun getContentAndAllRelatedData(id: Long = CONTENT_LOOKUP_ID): LiveData<ManagedContent>

    /**
     * Same query as the LiveData version but returns at once. It must run off the main thread,
     * which Room enforces by default.
     */
    @Transaction
    @Query("SELECT * FROM ManagedContentCore WHERE _id = :id")
    abstract fun getContentAndAllRelatedDataBlocking(id: Long = CONTENT_LOOKUP_ID): ManagedContent

    /**
     * Sections link to content by numeric id, while the queries below link by string identifier.
     */
    @Query("SELECT * FROM ManagedSectionCore WHERE contentID = :contentID")
    abstract fun getSectionsForContent(contentID: Long): List<ManagedSectionCore>

    @Query("SELECT * FROM ManagedQuestionCore WHERE sectionIdentifier = :sectionIdentifier")
    abstract fun getQuestionsForSection(sectionIdentifier: String): List<ManagedQuestionCore>

    /**
     * Room returns the first matching row when several answers share this identifier.
     */
    @Query("SELECT * FROM ManagedAnswer WHERE correctQuestionIdentifier = :correctQuestionIdentifier")
    abstract fun getCorrectAnswerForQuestion(correctQuestionIdentifier: String): ManagedAnswer

    /**
     * Incorrect answers use their own link column, separate from correctQuestionIdentifier, so one
     * answer row can belong to either role.
     */
    @Query("SELECT * FROM ManagedAnswer WHERE incorrectQuestionIdentifier = :incorrectQuestionIdentifier")
    abstract fun getIncorrectAnswersForQuestion(incorrectQuestionIdentifier: String): List<ManagedAnswer>

    @Query("SELECT * FROM ManagedQuestionToTagMapping")
    abstract fun getAllQuestionToTagMappings(): List<ManagedQuestionToTagMapping>

}
