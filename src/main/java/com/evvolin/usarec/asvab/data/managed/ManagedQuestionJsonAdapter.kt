/*
 * Converts ManagedQuestion objects to and from JSON objects with Moshi. The constructor gets one
 * child adapter per property type from the given Moshi, and fromJson and toJson pass each property
 * to them. Reading accepts names in any order and stores values in local variables, then builds
 * the question only after the object is closed. Writing emits all eight names in a fixed order.
 * Only sectionIdentifier may be null or absent, and every other property must be present and
 * non-null.
 */
package com.evvolin.usarec.asvab.data.managed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ManagedQuestionJsonAdapter(moshi: Moshi) : JsonAdapter<ManagedQuestion>() {
  /**
   * The position of each name here is its case number in fromJson's when, so reordering these
   * strings would send values into the wrong variables.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sectionIdentifier",
      "identifier", "text", "explanation", "studyTags", "correctAnswer", "incorrectAnswers",
      "media")

  /**
   * Used only for sectionIdentifier, the one property allowed to be null; stringAdapter below
   * serves identifier, text and explanation.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sectionIdentifier")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "identifier")

  /**
   * Lists are requested as parameterized MutableList types so that Moshi resolves the element
   * adapter for ManagedTag, ManagedAnswer or ManagedMedia.
   */
  private val mutableListOfManagedTagAdapter: JsonAdapter<MutableList<ManagedTag>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, ManagedTag::class.java),
      emptySet(), "studyTags")

  private val managedAnswerAdapter: JsonAdapter<ManagedAnswer> = moshi.adapter(ManagedAnswer::class.java,
      emptySet(), "correctAnswer")

  private val mutableListOfManagedAnswerAdapter: JsonAdapter<MutableList<ManagedAnswer>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, ManagedAnswer::class.java),
      emptySet(), "incorrectAnswers")

  private val mutableListOfManagedMediaAdapter: JsonAdapter<MutableList<ManagedMedia>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, ManagedMedia::class.java),
      emptySet(), "media")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ManagedQuestion").append(')') }

  override fun fromJson(reader: JsonReader): ManagedQuestion {
    // Each variable starts null to mean "not seen yet", and if a key repeats, the later value
    // overwrites the earlier one.
    var sectionIdentifier: String? = null
    var identifier: String? = null
    var text: String? = null
    var explanation: String? = null
    var studyTags: MutableList<ManagedTag>? = null
    var correctAnswer: ManagedAnswer? = null
    var incorrectAnswers: MutableList<ManagedAnswer>? = null
    var media: MutableList<ManagedMedia>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sectionIdentifier = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for a required property fails here at once, while a missing key is
        // only detected after the loop.
        1 -> identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier",
            "identifier", reader)
        2 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        3 -> explanation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("explanation",
            "explanation", reader)
        4 -> studyTags = mutableListOfManagedTagAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("studyTags", "studyTags", reader)
        5 -> correctAnswer = managedAnswerAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("correctAnswer", "correctAnswer", reader)
        6 -> incorrectAnswers = mutableListOfManagedAnswerAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("incorrectAnswers", "incorrectAnswers", reader)
        7 -> media = mutableListOfManagedMediaAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("media", "media", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping only the name would leave its value as the next token and break the next
          // selectName.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"identifier":"q1"} with no text key throws missingProperty for text, while an
    // absent sectionIdentifier simply stays null.
    return ManagedQuestion(
        sectionIdentifier = sectionIdentifier,
        identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        explanation = explanation ?: throw Util.missingProperty("explanation", "explanation",
            reader),
        studyTags = studyTags ?: throw Util.missingProperty("studyTags", "studyTags", reader),
        correctAnswer = correctAnswer ?: throw Util.missingProperty("correctAnswer",
            "correctAnswer", reader),
        incorrectAnswers = incorrectAnswers ?: throw Util.missingProperty("incorrectAnswers",
            "incorrectAnswers", reader),
        media = media ?: throw Util.missingProperty("media", "media", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ManagedQuestion?) {
    // Null is rejected rather than written as JSON null, so callers who need that must wrap this
    // adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, so a written question reads back into the
    // same fields.
    writer.beginObject()
    writer.name("sectionIdentifier")
    nullableStringAdapter.toJson(writer, value.sectionIdentifier)
    writer.name("identifier")
    stringAdapter.toJson(writer, value.identifier)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("explanation")
    stringAdapter.toJson(writer, value.explanation)
    writer.name("studyTags")
    mutableListOfManagedTagAdapter.toJson(writer, value.studyTags)
    writer.name("correctAnswer")
    managedAnswerAdapter.toJson(writer, value.correctAnswer)
    writer.name("incorrectAnswers")
    mutableListOfManagedAnswerAdapter.toJson(writer, value.incorrectAnswers)
    writer.name("media")
    mutableListOfManagedMediaAdapter.toJson(writer, value.media)
    writer.endObject()
  }
}
