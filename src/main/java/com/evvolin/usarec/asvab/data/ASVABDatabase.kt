/*
 * Defines the Room database that holds the question content and the challenge data. It lists every
 * entity table and registers ASVABTypeConverters for their columns. It also exposes one DAO per
 * table. Callers build an instance through build() and then reach each table through its DAO
 * accessor.
 */
package com.evvolin.usarec.asvab.data

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.evvolin.usarec.asvab.data.managed.ManagedAnswer
import com.evvolin.usarec.asvab.data.managed.ManagedChallengeCore
import com.evvolin.usarec.asvab.data.managed.ManagedChallengeItemCore
import com.evvolin.usarec.asvab.data.managed.ManagedChallengeResultCore
import com.evvolin.usarec.asvab.data.managed.ManagedContentCore
import com.evvolin.usarec.asvab.data.managed.ManagedMedia
import com.evvolin.usarec.asvab.data.managed.ManagedQuestionCore
import com.evvolin.usarec.asvab.data.managed.ManagedQuestionToTagMapping
import com.evvolin.usarec.asvab.data.managed.ManagedSectionCore
import com.evvolin.usarec.asvab.data.managed.ManagedTag

@Database(
        entities = [
            ManagedAnswer::class,
            ManagedQuestionToTagMapping::class,
            ManagedChallengeCore::class,
            ManagedContentCore::class,
            ManagedTag::class,
            ManagedMedia::class,
            ManagedChallengeResultCore::class,
            ManagedChallengeItemCore::class,
            ManagedQuestionCore::class,
            ManagedSectionCore::class
        ],
        version = 77,
        exportSchema = false)
@TypeConverters(ASVABTypeConverters::class)
abstract class ASVABDatabase: RoomDatabase() {

    companion object {
        /**
         * The name of the on-disk database file. build() takes its filename as a parameter, so
         * this constant is used only where a caller passes it in.
         */
        const val DB_FILENAME = "asvab_database.db"

        /**
         * Names of JSON asset files. They are not referenced inside this class.
         */
        @VisibleForTesting
        const val ASSETS_TESTING_FILENAME = "TestContent.json"

        const val ASSETS_PRODUCTION_FILENAME = "Content.json"

        /**
         * fallbackToDestructiveMigration makes Room wipe all stored rows, challenge results
         * included, whenever the schema version changes without a migration. It does this instead
         * of failing to open.
         */
        fun build(context: Context, filename: String): ASVABDatabase {
            return Room.databaseBuilder(context, ASVABDatabase::class.java, filename)
                    .fallbackToDestructiveMigration()
                    .build()
        }
    }

    abstract fun contentDao(): ContentDao
    abstract fun sectionDao(): SectionDao
    abstract fun tagDao(): TagDao
    abstract fun mediaDao(): MediaDao
    abstract fun answerDao(): AnswerDao
    abstract fun questionDao(): QuestionDao
    abstract fun tagMappingDao(): TagMappingDao
    abstract fun challengeDao(): ChallengeDao
    abstract fun challengeItemDao(): ChallengeItemDao
    abstract fun challengeResultDao(): ChallengeResultDao

}
