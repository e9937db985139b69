/*
 * Converts a ManagedSection to and from a JSON object using Moshi. fromJson reads keys in any
 * order into local nullable variables, handing each value to a per-type adapter taken from the
 * Moshi instance. Once the object closes, it builds the section and throws if a required field
 * never appeared. toJson writes all ten keys in a fixed order. The options and adapters are built
 * once in the constructor and never change afterwards, so one instance can be reused for many
 * reads and writes.
 */
package com.evvolin.usarec.asvab.data.managed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ManagedSectionJsonAdapter(moshi: Moshi) : JsonAdapter<ManagedSection>() {
  /**
   * selectName returns the index of the matched name in this list, and the when branches 0 to 9 in
   * fromJson rely on this exact order, so adding or reordering names means renumbering those
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contentID", "identifier",
      "name", "icon", "about", "questionsPerQuickChallenge", "questionsPerTimedChallenge",
      "secondsPerTimedChallenge", "questions", "challenges")

  /**
   * The boxed Long type is requested so that a JSON null for contentID can come back as null
   * instead of failing as a primitive.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "contentID")

  /**
   * One String adapter serves identifier, name, icon and about; it can still yield null for a JSON
   * null, which the reading branches turn into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "identifier")

  /**
   * Shared by all three Int fields: the two question counts and the seconds value.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "questionsPerQuickChallenge")

  private val mutableListOfManagedQuestionAdapter: JsonAdapter<MutableList<ManagedQuestion>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, ManagedQuestion::class.java),
      emptySet(), "questions")

  private val nullableListOfManagedChallengeAdapter:
      JsonAdapter<List<ManagedChallenge>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ManagedChallenge::class.java), emptySet(), "challenges")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ManagedSection").append(')') }

  /**
   * Each local starts as null, meaning "not seen yet"; if a key appears twice, the later value
   * overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): ManagedSection {
    var contentID: Long? = null
    var identifier: String? = null
    var name: String? = null
    var icon: String? = null
    var about: String? = null
    var questionsPerQuickChallenge: Int? = null
    var questionsPerTimedChallenge: Int? = null
    var secondsPerTimedChallenge: Int? = null
    var questions: MutableList<ManagedQuestion>? = null
    var challenges: List<ManagedChallenge>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
                    // contentID is optional: a JSON null and a missing key both leave it null.
                    contentID = nullableLongAdapter.fromJson(reader)
                }
        1 -> {
                    // An explicit JSON null on a required field fails here at once with
                    // unexpectedNull, while an absent key is only caught after the object ends,
                    // with missingProperty.
                    identifier = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("identifier", "identifier", reader)
                }
        2 -> {
                    name = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "name", reader)
                }
        3 -> {
                    icon = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("icon", "icon", reader)
                }
        4 -> {
                    about = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("about", "about", reader)
                }
        5 -> {
                    questionsPerQuickChallenge =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "questionsPerQuickChallenge", "questionsPerQuickChallenge", reader)
                }
        6 -> {
                    questionsPerTimedChallenge =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "questionsPerTimedChallenge", "questionsPerTimedChallenge", reader)
                }
        7 -> {
                    secondsPerTimedChallenge =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "secondsPerTimedChallenge", "secondsPerTimedChallenge", reader)
                }
        8 -> {
                    questions = mutableListOfManagedQuestionAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("questions", "questions", reader)
                }
        9 -> {
                    // challenges is optional and may stay null.
                    challenges = nullableListOfManagedChallengeAdapter.fromJson(reader)
                }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value also consumes any nested object or array, so the loop stays aligned
          // on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Kotlin evaluates these arguments in the order written, so the first missing field in this
    // list is the one reported; for example, if both name and questions are absent, the error
    // names "name".
    return ManagedSection(
        contentID = contentID,
        identifier = identifier ?: throw Util.missingProperty("identifier", "identifier",
            reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
        about = about ?: throw Util.missingProperty("about", "about", reader),
        questionsPerQuickChallenge = questionsPerQuickChallenge ?: throw
            Util.missingProperty("questionsPerQuickChallenge", "questionsPerQuickChallenge",
            reader),
        questionsPerTimedChallenge = questionsPerTimedChallenge ?: throw
            Util.missingProperty("questionsPerTimedChallenge", "questionsPerTimedChallenge",
            reader),
        secondsPerTimedChallenge = secondsPerTimedChallenge ?: throw
            Util.missingProperty("secondsPerTimedChallenge", "secondsPerTimedChallenge",
            reader),
        questions = questions ?: throw Util.missingProperty("questions", "questions",
            reader),
        challenges = challenges
    )
  }

  /**
   * A null section is rejected; callers needing nulls must use nullSafe(), which handles null
   * before reaching this method.
   */
  override fun toJson(writer: JsonWriter, value_: ManagedSection?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contentID")
    // contentID is passed to the adapter even when null; whether the key then appears in the
    // output depends on the writer's serializeNulls setting.
    nullableLongAdapter.toJson(writer, value_.contentID)
    writer.name("identifier")
    stringAdapter.toJson(writer, value_.identifier)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("about")
    stringAdapter.toJson(writer, value_.about)
    writer.name("questionsPerQuickChallenge")
    intAdapter.toJson(writer, value_.questionsPerQuickChallenge)
    writer.name("questionsPerTimedChallenge")
    intAdapter.toJson(writer, value_.questionsPerTimedChallenge)
    writer.name("secondsPerTimedChallenge")
    intAdapter.toJson(writer, value_.secondsPerTimedChallenge)
    writer.name("questions")
    mutableListOfManagedQuestionAdapter.toJson(writer, value_.questions)
    writer.name("challenges")
    // challenges follows the same rule as contentID when it is null.
    nullableListOfManagedChallengeAdapter.toJson(writer, value_.challenges)
    writer.endObject()
  }
}
