/*
 * Reads and writes ManagedContent as a JSON object with the keys _id, version and sections.
 * version and sections are required and may not be null. _id may be left out, and then the class's
 * own default applies. A bitmask records whether _id was supplied and chooses between the ordinary
 * constructor and the reflective one that fills in defaults. toJson writes all three keys.
 */
package com.evvolin.usarec.asvab.data.managed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ManagedContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ManagedContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "version", "sections")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "_id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "version")

  private val mutableListOfManagedSectionAdapter: JsonAdapter<MutableList<ManagedSection>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      ManagedSection::class.java), emptySet(), "sections")

  @Volatile
  private var constructorRef: Constructor<ManagedContent>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ManagedContent").append(')')
  }

  override fun fromJson(reader: JsonReader): ManagedContent {
    // 0L is only a placeholder passed to the reflective constructor when the key is absent; the
    // mask tells that constructor to ignore it.
    var _id: Long? = 0L
    var version: Int? = null
    var sections: MutableList<ManagedSection>? = null
    // All bits start set, meaning every defaultable parameter still needs its default; bit 0
    // stands for _id.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_id", "_id", reader)
          // _id was given, so clear its default bit
          mask = mask and 0x00000001.inv()
        }
        1 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
        2 -> sections = mutableListOfManagedSectionAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("sections", "sections", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFFE is -1 with bit 0 cleared, meaning _id was read. For example,
    // {"_id":5,"version":2,"sections":[]} takes this branch and the plain constructor.
    if (mask == 0xFFFFFFFE.toInt()) {
      return ManagedContent(_id!!, version ?: throw
          Util.missingProperty("version", "version", reader), sections ?: throw
          Util.missingProperty("sections", "sections", reader)
          )
    } else {
      // _id is missing, so use the synthetic constructor that fills in its default
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ManagedContent>? = this.constructorRef
          ?: ManagedContent::class.java.getDeclaredConstructor(Long::class.java,
              Int::class.javaPrimitiveType, MutableList::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // With mask still at -1, as in {"version":2,"sections":[]}, _id becomes CONTENT_LOOKUP_ID;
      // the trailing null fills the marker parameter.
      return localConstructor!!.newInstance(
              _id,
              version ?: throw Util.missingProperty("version", "version", reader),
              sections ?: throw Util.missingProperty("sections", "sections", reader),
              mask,
              null
              )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ManagedContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    longAdapter.toJson(writer, value_._id)
    writer.name("version")
    intAdapter.toJson(writer, value_.version)
    writer.name("sections")
    mutableListOfManagedSectionAdapter.toJson(writer, value_.sections)
    writer.endObject()
  }
}
