/*
 * Converts ManagedChallenge to and from a JSON object with Moshi, including its nested list of
 * items, which uses whatever ManagedChallengeItem adapter the given Moshi supplies. Reading
 * matches names by index and skips unknown ones. It requires start, kind, sectionIdentifier and
 * items to be present and non-null, while _id and end may be null or absent. Writing emits the six
 * fields in a fixed order.
 */
package com.evvolin.usarec.asvab.data.managed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.Instant

class ManagedChallengeJsonAdapter(moshi: Moshi) : JsonAdapter<ManagedChallenge>() {
    /**
     * These indexes must match the when branches in fromJson, so adding a field means updating
     * both places.
     */
    private val options = JsonReader.Options.of("_id", "start", "end", "kind", "sectionIdentifier",
        "items")

    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(),
        "_id")

    /**
     * Moshi has no built-in adapter for Instant, so construction fails unless the given Moshi has
     * one registered.
     */
    private val instantAdapter = moshi.adapter<Instant>(Instant::class.java, emptySet(), "start")

    private val nullableInstantAdapter = moshi.adapter<Instant?>(Instant::class.java, emptySet(),
        "end")

    private val challengeTypeAdapter =
        moshi.adapter<ChallengeType>(ChallengeType::class.java, emptySet(), "kind")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
        "sectionIdentifier")

    /**
     * The List<ManagedChallengeItem> type is built at runtime because generic arguments are
     * erased; the same adapter handles each element.
     */
    private val listOfManagedChallengeItemAdapter =
        moshi.adapter<List<ManagedChallengeItem>>(Types.newParameterizedType(List::class.java,
            ManagedChallengeItem::class.java), emptySet(), "items")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ManagedChallenge" + ")"
    }

    /**
     * For example, {"start":…,"kind":…,"sectionIdentifier":"s","items":[]} yields a challenge with
     * null _id, null end and an empty items list.
     */
    override fun fromJson(reader: JsonReader): ManagedChallenge {
        var _id: Long? = null
        var start: Instant? = null
        var end: Instant? = null
        var kind: ChallengeType? = null
        var sectionIdentifier: String? = null
        var items: List<ManagedChallengeItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _id = nullableLongAdapter.fromJson(reader)
                1 -> start = instantAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("start", "start", reader)
                // Of the two timestamps, only end may be null or missing.
                2 -> end = nullableInstantAdapter.fromJson(reader)
                3 -> kind = challengeTypeAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("kind", "kind", reader)
                4 -> sectionIdentifier = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("sectionIdentifier", "sectionIdentifier", reader)
                // A null items value fails here, but an empty array is accepted.
                5 -> items = listOfManagedChallengeItemAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments are evaluated in written order, so when several fields are missing only
        // the first of start, kind, sectionIdentifier and items is reported.
        return ManagedChallenge(
            _id = _id,
            start = start ?: throw Util.missingProperty("start", "start", reader),
            end = end,
            kind = kind ?: throw Util.missingProperty("kind", "kind", reader),
            sectionIdentifier = sectionIdentifier ?: throw
            Util.missingProperty("sectionIdentifier", "sectionIdentifier", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ManagedChallenge?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        nullableLongAdapter.toJson(writer, value_._id)
        writer.name("start")
        instantAdapter.toJson(writer, value_.start)
        writer.name("end")
        nullableInstantAdapter.toJson(writer, value_.end)
        writer.name("kind")
        challengeTypeAdapter.toJson(writer, value_.kind)
        writer.name("sectionIdentifier")
        stringAdapter.toJson(writer, value_.sectionIdentifier)
        writer.name("items")
        // Items are written through the item adapter, so each item's transient question is left
        // out.
        listOfManagedChallengeItemAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
