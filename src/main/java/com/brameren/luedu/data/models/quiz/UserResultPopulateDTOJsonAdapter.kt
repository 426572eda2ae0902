/*
 * Reads and writes UserResultPopulateDTO as JSON with Moshi. fromJson stores each known key in a
 * nullable local, skips unknown keys, and once the object closes builds the DTO, throwing if any
 * of the five keys never appeared. An explicit null throws as soon as it is read. The userId key
 * is decoded by the UserDTO adapter into the user property, and toJson writes that property back
 * under userId. No mask or reflection is needed because the constructor has no defaults.
 */
package com.brameren.luedu.data.models.quiz

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.brameren.luedu.data.models.user.UserDTO

public class UserResultPopulateDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserResultPopulateDTO>() {
  /**
   * Branch numbers in fromJson are positions in this list, so both must keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "pointsWon", "userId",
      "maxQuizPointsWon", "numberOfTimesQuizPlayed")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "pointsWon")

  /**
   * Nested user objects are handed to whichever adapter Moshi supplies for UserDTO.
   */
  private val userDTOAdapter: JsonAdapter<UserDTO> = moshi.adapter(UserDTO::class.java, emptySet(),
      "user")

  /**
   * 43 is the exact text length: 21 for the prefix, 21 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("UserResultPopulateDTO").append(')') }

  override fun fromJson(reader: JsonReader): UserResultPopulateDTO {
    var id: String? = null
    // Locals start null so that null after the loop means the key was never seen.
    var pointsWon: Int? = null
    var user: UserDTO? = null
    var maxQuizPointsWon: Int? = null
    var numberOfTimesQuizPlayed: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> pointsWon = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pointsWon",
            "pointsWon", reader)
        // The error names both the Kotlin property user and its JSON key userId.
        2 -> user = userDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
            "userId", reader)
        3 -> maxQuizPointsWon = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("maxQuizPointsWon", "maxQuizPointsWon", reader)
        4 -> numberOfTimesQuizPlayed = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("numberOfTimesQuizPlayed", "numberOfTimesQuizPlayed",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys raise missingProperty here, while explicit nulls have already raised
    // unexpectedNull during the loop.
    return UserResultPopulateDTO(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        pointsWon = pointsWon ?: throw Util.missingProperty("pointsWon", "pointsWon", reader),
        user = user ?: throw Util.missingProperty("user", "userId", reader),
        maxQuizPointsWon = maxQuizPointsWon ?: throw
            Util.missingProperty("maxQuizPointsWon", "maxQuizPointsWon", reader),
        numberOfTimesQuizPlayed = numberOfTimesQuizPlayed ?: throw
            Util.missingProperty("numberOfTimesQuizPlayed", "numberOfTimesQuizPlayed", reader)
    )
  }

  /**
   * A null value throws; wrap the adapter with nullSafe() to write null.
   */
  override fun toJson(writer: JsonWriter, value_: UserResultPopulateDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("pointsWon")
    intAdapter.toJson(writer, value_.pointsWon)
    // The user is written under userId, the same key fromJson reads, so output can be read back.
    writer.name("userId")
    userDTOAdapter.toJson(writer, value_.user)
    writer.name("maxQuizPointsWon")
    intAdapter.toJson(writer, value_.maxQuizPointsWon)
    writer.name("numberOfTimesQuizPlayed")
    intAdapter.toJson(writer, value_.numberOfTimesQuizPlayed)
    writer.endObject()
  }
}
