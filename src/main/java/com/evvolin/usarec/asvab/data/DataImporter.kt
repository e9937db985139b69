/*
 * Loads question content from a JSON asset and writes it into Room when its version is newer.
 * updateFromAssets reads the asset, parses it with Moshi, then calls saveAndReconcileContent. That
 * function compares versions and hands either the reconciled or the raw content to saveToRoom.
 * saveToRoom writes content, sections, questions, answers, tags and media inside one transaction,
 * parent before children.
 */
package com.evvolin.usarec.asvab.data

import android.content.Context
import com.evvolin.usarec.asvab.Analytics
import com.evvolin.usarec.asvab.data.managed.ManagedContent
import com.evvolin.usarec.asvab.data.managed.ManagedContentCore
import com.evvolin.usarec.asvab.data.managed.ManagedQuestionToTagMapping
import com.evvolin.usarec.asvab.data.managed.TagAdapter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.nio.charset.StandardCharsets

/**
 * Stored content is replaced only when the asset version is strictly greater. A missing row counts
 * as Int.MIN_VALUE, so the first import always runs. Returns the content id, or -1 when skipped
 * or when saving failed and was rolled back.
 */
fun saveAndReconcileContent(room: ASVABDatabase, staticContent: ManagedContent): Long {
    val dbContent = room.contentDao().getContent()
    val staticContentVersion = staticContent.version
    // Example: with stored version 5, asset 6 imports while asset 5 or 4 returns -1.
    val dbContentVersion = dbContent?.version ?: Int.MIN_VALUE

    return if (staticContentVersion > dbContentVersion) {
        Analytics.Event.logContentUpdated(dbContentVersion, staticContentVersion)
        // When a row already exists, the parsed content is first reconciled against the database.
        // On a first install the parsed content is saved as is.
        dbContent?.let {
            val reconciledContent = ManagedContent.reconcile(staticContent, room)
            saveToRoom(reconciledContent, room)
        } ?: saveToRoom(staticContent, room)
    } else {
        -1
    }
}

fun updateFromAssets(context: Context, room: ASVABDatabase, assetsFileName: String): ASVABDatabase {
    lateinit var staticContent: ManagedContent
    // TagAdapter and InstantConverter are needed to parse the tag and Instant fields that the
    // default adapters cannot read.
    val moshi = Moshi.Builder()
            .add(TagAdapter())
            .add(InstantConverter())
            .build()
    val jsonAdapter = moshi.adapter(ManagedContent::class.java)

    // Only IllegalArgumentException is caught here. A missing asset arrives as null and is turned
    // into that exception below.
    try {
        val staticContentAsString = openFileFromAssetsAsString(context, assetsFileName)
        staticContent = if(staticContentAsString != null) {
            jsonAdapter.fromJson(staticContentAsString) ?: throw IllegalArgumentException("$assetsFileName is incorrectly formatted")
        } else {
            throw IllegalArgumentException("$assetsFileName was not found")
        }
    } catch (exception: IllegalArgumentException){
        exception.printStackTrace()
        Analytics.Problem.logError(exception)
        return room
    }

    // The returned id is ignored. The same database is returned whether the import ran, was
    // skipped or failed.
    saveAndReconcileContent(room, staticContent)
    return room
}

private fun saveToRoom(content: ManagedContent, room: ASVABDatabase): Long {
    var newContentID = -1L

    room.runInTransaction {
        try {
            val contentCore = ManagedContentCore(
                    version = content.version
            )
            newContentID = room.contentDao().upsert(contentCore)
            // The content upsert returns -1 when the row already existed. In that case the id
            // already held by contentCore is used for the sections below.
            if (newContentID == -1L) newContentID = contentCore._id

            // Each child's link field is set before its upsert, so every row is stored pointing at
            // its parent.
            content.sections.forEach { section ->
                section.contentID = newContentID

                room.sectionDao().upsert(section)

                section.questions.forEach { question ->
                    question.sectionIdentifier = section.identifier

                    room.questionDao().upsert(question)

                    question.incorrectAnswers.forEach { incorrectAnswer ->
                        incorrectAnswer.incorrectQuestionIdentifier = question.identifier
                        room.answerDao().upsert(incorrectAnswer)
                    }

                    question.correctAnswer.correctQuestionIdentifier = question.identifier
                    room.answerDao().upsert(question.correctAnswer)

                    question.studyTags.forEach { tag ->
                        var tagID = room.tagDao().getTagIDForText(tag.tag)
                        if(tagID == 0L) {
                            tagID = room.tagDao().insert(tag)
                        }
                        // Mappings use the plain IGNORE insert, so a conflicting mapping is
                        // dropped rather than updated.
                        room.tagMappingDao().insert(ManagedQuestionToTagMapping(question.identifier, tagID))
                    }

                    question.media.forEach { media ->
                        media.questionIdentifier = question.identifier
                        room.mediaDao().upsert(media)
                    }
                }
            }
        } catch (e: Exception){
            // The failed DAO call rolls the whole transaction back, so nothing of this content
            // is stored and no id is returned.
            Analytics.Problem.logError(e)
            newContentID = -1L
        }
    }
    return newContentID
}


private fun openFileFromAssetsAsString(context: Context, filename: String): String? {
    return try {
        val inputStream = context.assets.open(filename)
        // The buffer is sized from available() and filled by one read call. The bytes are then
        // decoded as UTF-8.
        val size = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        inputStream.close()
        String(buffer, StandardCharsets.UTF_8)
    } catch (exception: IOException) {
        exception.printStackTrace()
        Analytics.Problem.logError(exception)
        null
    }
}
