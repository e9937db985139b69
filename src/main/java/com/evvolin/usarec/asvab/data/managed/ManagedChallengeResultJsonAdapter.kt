/*
 * Converts ManagedChallengeResult to and from a JSON object with the keys _id, challengeItemID,
 * time and answerID. Each value is handled by an adapter taken from the Moshi instance at
 * construction. fromJson accepts the keys in any order and collects them into nullable locals
 * before building the result, so a key that appears twice keeps its last value. toJson writes all
 * four keys in a fixed order, and writes _id even when it is null.
 */
package com.evvolin.usarec.asvab.data.managed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Instant

class ManagedChallengeResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ManagedChallengeResult>() {
  /**
   * selectName returns the position of a key in this list, so the order here must match the
   * numbered branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "challengeItemID",
      "time", "answerID")

  /**
   * _id is the only field read through a nullable adapter, so an explicit JSON null is accepted
   * for it and stays null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "_id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "challengeItemID")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(),
      "time")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ManagedChallengeResult").append(')')
  }

  override fun fromJson(reader: JsonReader): ManagedChallengeResult {
    var _id: Long? = null
    var challengeItemID: Long? = null
    var time: Instant? = null
    var answerID: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> _id = nullableLongAdapter.fromJson(reader)
        // A JSON null for a required key fails right away, while a missing key only fails after
        // the whole object has been read.
        1 -> challengeItemID = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("challengeItemID", "challengeItemID", reader)
        2 -> time = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time",
            reader)
        3 -> answerID = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answerID",
            "answerID", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If challengeItemID, time or answerID is absent, missingProperty throws; _id may be absent
    // and is then passed as null.
    return ManagedChallengeResult(
        _id = _id,
        challengeItemID = challengeItemID ?: throw Util.missingProperty("challengeItemID", "challengeItemID", reader),
        time = time ?: throw Util.missingProperty("time", "time", reader),
        answerID = answerID ?: throw Util.missingProperty("answerID", "answerID", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: ManagedChallengeResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    nullableLongAdapter.toJson(writer, value_._id)
    writer.name("challengeItemID")
    longAdapter.toJson(writer, value_.challengeItemID)
    writer.name("time")
    instantAdapter.toJson(writer, value_.time)
    writer.name("answerID")
    longAdapter.toJson(writer, value_.answerID)
    writer.endObject()
  }
}
