/*
 * Converts a ManagedTag to and from a JSON object with keys _id and tag. fromJson tracks whether
 * _id was read in a bit mask. When _id is present, it calls the primary constructor directly.
 * Otherwise it invokes Kotlin's default-argument constructor through reflection so that _id takes
 * its declared default.
 */
package com.evvolin.usarec.asvab.data.managed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ManagedTagJsonAdapter(moshi: Moshi) : JsonAdapter<ManagedTag>() {
  /**
   * selectName indexes into this list: 0 is _id and 1 is tag.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "tag")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tag")

  /**
   * Caches the reflected constructor. Concurrent first calls may each look it up, and they store
   * the same value.
   */
  @Volatile
  private var constructorRef: Constructor<ManagedTag>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ManagedTag").append(')') }

  override fun fromJson(reader: JsonReader): ManagedTag {
    var _id: Long? = null
    var tag: String? = null
    // Bit mask of parameters that were not read and must take their default value
    var localConstructorToInt: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
                    _id = nullableLongAdapter.fromJson(reader)
                    // Clears bit 0 to mark _id as supplied; for example, -1 becomes -2.
                    localConstructorToInt = localConstructorToInt and 1.inv()
                }
        1 -> {
                    // A JSON null tag fails immediately; the field is required.
                    tag = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("tag", "tag", reader)
                }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -2 means _id was read, so no default is needed and the ordinary constructor
    // suffices.
    if (localConstructorToInt == -2) {
      return ManagedTag(_id, tag ?: throw Util.missingProperty("tag", "tag", reader))
    }
    var localConstructor = constructorRef
    if (localConstructor == null) {
      localConstructor = ManagedTag::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // The mask tells the constructor which parameters to default, and the trailing null fills the
    // marker parameter; tag is still required on this path.
    return localConstructor!!.newInstance(_id, tag ?: throw Util.missingProperty("tag", "tag", reader),
        localConstructorToInt, null)
  }

  /**
   * Writes both keys; a null _id follows the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ManagedTag?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    nullableLongAdapter.toJson(writer, value_._id)
    writer.name("tag")
    stringAdapter.toJson(writer, value_.tag)
    writer.endObject()
  }
}
