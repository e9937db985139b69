/*
 * Converts ManagedMedia to and from a JSON object with the keys _id, questionIdentifier, kind,
 * location and caption. Reading matches each key by its position in options and hands the value to
 * a per-type adapter. It then builds the object with the plain constructor when _id was present,
 * or else through a cached synthetic constructor so the class's default for _id applies. Writing
 * emits all five keys in a fixed order.
 */
package com.evvolin.usarec.asvab.data.managed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NullableProblems")
class ManagedMediaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ManagedMedia>() {
  /**
   * selectName returns the index of the matched key in this list, so the order here must match the
   * branches 0 to 4 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "questionIdentifier", "kind", "location",
      "caption")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "questionIdentifier")

  private val mediaKindAdapter: JsonAdapter<MediaKind> = moshi.adapter(MediaKind::class.java,
      emptySet(), "kind")

  /**
   * Used for both location and caption, which are non-null; a JSON null read through it makes
   * fromJson throw through unexpectedNull.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "location")

  /**
   * Looked up on the first read that needs it and cached. Volatile makes the stored reference
   * visible to other threads; two threads racing here only look it up twice.
   */
  @Volatile
  private var constructorRef: Constructor<ManagedMedia>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ManagedMedia").append(')')
    }

  override fun fromJson(reader: JsonReader): ManagedMedia? {
    var _id: Long? = null
    var questionIdentifier: String? = null
    var kind: MediaKind? = null
    var location: String? = null
    var caption: String? = null
    // Each set bit marks a constructor parameter left to its default. Only bit 0, for _id, is
    // cleared, and it is cleared whenever the key appears, even with a null value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> questionIdentifier = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null throws here, while a key that is missing altogether throws later
        // through missingProperty.
        2 -> kind = mediaKindAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kind", "kind",
            reader)
        3 -> location = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
            "location", reader)
        4 -> caption = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("caption",
            "caption", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is -1 with bit 0 cleared, meaning _id was read. For example, {"_id":5,...} leaves
    // mask0 at -2 and takes this branch, while JSON without _id keeps -1 and takes the else
    // branch.
    if (mask0 == 0xfffffffe.toInt()) {
      return ManagedMedia(
        _id = _id,
        questionIdentifier = questionIdentifier,
        kind = kind ?: throw Util.missingProperty("kind", "kind", reader),
        location = location ?: throw Util.missingProperty("location", "location", reader),
        caption = caption ?: throw Util.missingProperty("caption", "caption", reader)
      )
    } else {
      // The synthetic constructor takes the five fields plus the int mask and a marker. With bit 0
      // set, it uses ManagedMedia's default for _id in place of the null passed in.
      val localConstructor: Constructor<ManagedMedia> = this.constructorRef ?:
          ManagedMedia::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          String::class.java, MediaKind::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          _id,
          questionIdentifier,
          kind ?: throw Util.missingProperty("kind", "kind", reader),
          location ?: throw Util.missingProperty("location", "location", reader),
          caption ?: throw Util.missingProperty("caption", "caption", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ManagedMedia?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Whether the nullable _id and questionIdentifier show up as null entries depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("_id")
    nullableLongAdapter.toJson(writer, value_._id)
    writer.name("questionIdentifier")
    nullableStringAdapter.toJson(writer, value_.questionIdentifier)
    writer.name("kind")
    mediaKindAdapter.toJson(writer, value_.kind)
    writer.name("location")
    stringAdapter.toJson(writer, value_.location)
    writer.name("caption")
    stringAdapter.toJson(writer, value_.caption)
    writer.endObject()
  }
}
