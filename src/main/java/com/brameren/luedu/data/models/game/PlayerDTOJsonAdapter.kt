/*
 * Converts PlayerDTO to and from JSON objects keyed name, color, subjectClassIds and
 * timeToRespond, each handled by its own Moshi adapter fetched at construction. Reading accepts
 * keys in any order, skips unknown ones and stores values in nullable locals. It then calls the
 * constructor directly, since no property has a default. A key given as JSON null fails at once,
 * while an absent key fails only after the object closes.
 */
package com.brameren.luedu.data.models.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PlayerDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerDTO>() {
  /**
   * Indexes 0 to 3 match the when branches in this order.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("name", "color", "subjectClassIds", "timeToRespond")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val playerColorDTOAdapter: JsonAdapter<PlayerColorDTO> =
      moshi.adapter(PlayerColorDTO::class.java, emptySet(), "color")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "subjectClassIds")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "timeToRespond")

  override fun fromJson(reader: JsonReader): PlayerDTO {
    var name: String? = null
    var color: PlayerColorDTO? = null
    var subjectClassIds: List<String>? = null
    var timeToRespond: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated key overwrites the earlier value without error, as in every branch here.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        1 -> {
          color = playerColorDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color",
              "color", reader)
        }
        2 -> {
          subjectClassIds = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subjectClassIds", "subjectClassIds", reader)
        }
        3 -> {
          timeToRespond = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeToRespond",
              "timeToRespond", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys raise missingProperty here; for example, an object without timeToRespond passes
    // the loop and then throws on that field.
    return PlayerDTO(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        color = color ?: throw Util.missingProperty("color", "color", reader),
        subjectClassIds = subjectClassIds ?: throw Util.missingProperty("subjectClassIds",
            "subjectClassIds", reader),
        timeToRespond = timeToRespond ?: throw Util.missingProperty("timeToRespond",
            "timeToRespond", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PlayerDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four keys are written in a fixed order, whatever order they were read in.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("color")
    playerColorDTOAdapter.toJson(writer, value.color)
    writer.name("subjectClassIds")
    listOfStringAdapter.toJson(writer, value.subjectClassIds)
    writer.name("timeToRespond")
    intAdapter.toJson(writer, value.timeToRespond)
    writer.endObject()
  }

  /**
   * The capacity 31 equals the result length: 21 for the prefix, 9 for PlayerDTO, 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("PlayerDTO").append(')') }
}
