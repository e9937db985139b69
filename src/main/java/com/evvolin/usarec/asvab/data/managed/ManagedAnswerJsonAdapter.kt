/*
 * Reads and writes ManagedAnswer as a JSON object through Moshi. fromJson walks the object's
 * names, keeps each value in a local, records in a bitmask whether _id was present, and then
 * builds the object either directly or through Kotlin's constructor that applies default values.
 * toJson always writes all four fields in a fixed order.
 */
package com.evvolin.usarec.asvab.data.managed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DeprecatedCallableAddReplaceWith")
@JvmSuppressWildcards
@OptIn(ExperimentalStdlibApi::class)
class ManagedAnswerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ManagedAnswer>() {
  /**
   * selectName returns an index into these names, and fromJson's cases 0 to 3 depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id",
      "correctQuestionIdentifier",
      "incorrectQuestionIdentifier",
      "text")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "correctQuestionIdentifier")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  @Volatile
  private var constructorRef: Constructor<ManagedAnswer>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ManagedAnswer").append(')')
  }

  override fun fromJson(reader: JsonReader): ManagedAnswer {
    var _id: Long? = null
    var correctQuestionIdentifier: String? = null
    var incorrectQuestionIdentifier: String? = null
    var text: String? = null
    // Bit 0 set means _id was absent and should take its default value; every other bit stays set
    // throughout.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _id = nullableLongAdapter.fromJson(reader)
          // Clears bit 0 because the _id key appeared, even when its value was null.
          mask = (mask and 0xfffffffe.toInt())
        }
        1 -> correctQuestionIdentifier = nullableStringAdapter.fromJson(reader)
        2 -> incorrectQuestionIdentifier = nullableStringAdapter.fromJson(reader)
        // An explicit null for text fails here, while a text key that is missing altogether fails
        // later, when the object is built.
        3 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
            "text", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of 0xfffffffe means _id was supplied, so the plain constructor is enough. For
    // example, {"text":"A"} leaves the mask at -1 and takes the defaults path, which gives an _id
    // of null.
    return if (mask == 0xfffffffe.toInt()) {
      ManagedAnswer(_id, correctQuestionIdentifier, incorrectQuestionIdentifier, text ?: throw
          Util.missingProperty("text", "text", reader))
    } else {
      // This constructor takes the mask and a marker argument, and substitutes the default value
      // for each parameter whose bit is set.
      val localConstructor: Constructor<ManagedAnswer> = this.constructorRef ?:
          ManagedAnswer::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(_id,
          correctQuestionIdentifier,
          incorrectQuestionIdentifier,
          text ?: throw Util.missingProperty("text", "text", reader),
          mask,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ManagedAnswer?) {
    // A null value is refused, so a caller that needs to write null must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    nullableLongAdapter.toJson(writer, value_._id)
    writer.name("correctQuestionIdentifier")
    nullableStringAdapter.toJson(writer, value_.correctQuestionIdentifier)
    writer.name("incorrectQuestionIdentifier")
    nullableStringAdapter.toJson(writer, value_.incorrectQuestionIdentifier)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
