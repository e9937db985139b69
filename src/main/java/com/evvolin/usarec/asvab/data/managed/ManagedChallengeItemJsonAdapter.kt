/*
 * Converts ManagedChallengeItem to and from a JSON object with Moshi, handing each field to an
 * adapter for its type. Reading matches names by index and skips unknown names. It rejects a null
 * or absent challengeID or questionIdentifier, while _id and result may be null or missing.
 * Writing emits the four fields in a fixed order, and the transient question is neither read nor
 * written.
 */
package com.evvolin.usarec.asvab.data.managed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ManagedChallengeItemJsonAdapter(moshi: Moshi) : JsonAdapter<ManagedChallengeItem>() {
    /**
     * The order of names here fixes the indexes that selectName returns, and the when branches in
     * fromJson rely on those indexes.
     */
    private val options = JsonReader.Options.of("_id", "challengeID", "questionIdentifier", "result")

    /**
     * The boxed Long type lets a null _id be read and written.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(),
        "_id")

    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(),
        "challengeID")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
        "questionIdentifier")

    private val nullableManagedChallengeResultAdapter =
        moshi.adapter<ManagedChallengeResult?>(ManagedChallengeResult::class.java, emptySet(),
            "result")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ManagedChallengeItem" + ")"
    }

    /**
     * Each field starts as null so that an absent field can be detected after the loop; for
     * example, {"challengeID":3,"questionIdentifier":"q"} yields an item with null _id and null
     * result.
     */
    override fun fromJson(reader: JsonReader): ManagedChallengeItem {
        var _id: Long? = null
        var challengeID: Long? = null
        var questionIdentifier: String? = null
        var result: ManagedChallengeResult? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _id = nullableLongAdapter.fromJson(reader)
                // An explicit JSON null fails here at once, whereas _id and result accept null.
                1 -> challengeID = longAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("challengeID", "challengeID", reader)
                2 -> questionIdentifier = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("questionIdentifier", "questionIdentifier", reader)
                3 -> result = nullableManagedChallengeResultAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // A result of -1 means the name is not in options, and skipping both the name
                    // and the value leaves the reader at the next property.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field never seen in the object throws missingProperty instead of taking a
        // default.
        return ManagedChallengeItem(
            _id = _id,
            challengeID = challengeID ?: throw Util.missingProperty("challengeID", "challengeID",
                reader),
            questionIdentifier = questionIdentifier ?: throw
            Util.missingProperty("questionIdentifier", "questionIdentifier", reader),
            result = result)
    }

    override fun toJson(writer: JsonWriter, value_: ManagedChallengeItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        nullableLongAdapter.toJson(writer, value_._id)
        writer.name("challengeID")
        longAdapter.toJson(writer, value_.challengeID)
        writer.name("questionIdentifier")
        stringAdapter.toJson(writer, value_.questionIdentifier)
        writer.name("result")
        nullableManagedChallengeResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
