/*
 * Converts UserResultDTO to and from JSON objects with Moshi. fromJson reads keys in any order,
 * matches each by index against options, and clears one bit of a mask per key seen. It then calls
 * the plain constructor when all five keys were present, or otherwise a cached reflective
 * constructor that applies the data class defaults for the missing ones. toJson always writes all
 * five keys in a fixed order, and fields of the same type share one delegate adapter.
 */
package com.brameren.luedu.data.models.quiz

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UserResultDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserResultDTO>() {
  /**
   * selectName returns a position in this list, so the when branches 0 to 4 must stay in the same
   * order as these names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "pointsWon", "userId",
      "maxQuizPointsWon", "numberOfTimesQuizPlayed")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "pointsWon")

  @Volatile
  private var constructorRef: Constructor<UserResultDTO>? = null

  /**
   * The capacity 35 is the exact length of the result: 21 characters of prefix, 13 of the type
   * name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("UserResultDTO").append(')') }

  override fun fromJson(reader: JsonReader): UserResultDTO {
    var id: String? = null
    // Ints start at 0 rather than null because reflection cannot pass null to a primitive int
    // parameter; the still-set mask bit makes the constructor use the default anyway.
    var pointsWon: Int? = 0
    var userId: String? = null
    var maxQuizPointsWon: Int? = 0
    var numberOfTimesQuizPlayed: Int? = 0
    // Each cleared bit marks a property that was present in the JSON
    var mask = -1
    reader.beginObject()
    // A duplicated key is simply read again, so its last value wins and its mask bit stays
    // cleared.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws instead of falling back to the default, because the
          // property is non-null.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          // Bit 0 is cleared for id; the other keys clear 0x2, 0x4, 0x8 and 0x10 in turn, leaving
          // -1 with the five low bits zero when every key was present.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          pointsWon = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pointsWon",
              "pointsWon", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
              reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          maxQuizPointsWon = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("maxQuizPointsWon", "maxQuizPointsWon", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          numberOfTimesQuizPlayed = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("numberOfTimesQuizPlayed", "numberOfTimesQuizPlayed", reader)
          mask = mask and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if only id and userId were read, mask is 0xfffffffa, not 0xffffffe0, so the
    // reflective branch supplies defaults for the three ints.
    return if (mask == 0xffffffe0.toInt()) {
      // Non-null value for all parameters, we can invoke the constructor without default arguments
      UserResultDTO(
        id = id as String,
        pointsWon = pointsWon as Int,
        userId = userId as String,
        maxQuizPointsWon = maxQuizPointsWon as Int,
        numberOfTimesQuizPlayed = numberOfTimesQuizPlayed as Int
      )
    } else {
      // Reflectively invoke the synthetic constructor with default args
      val localConstructor: Constructor<UserResultDTO> = constructorRef ?:
          UserResultDTO::class.java.getDeclaredConstructor(String::class.java, Int::class.java,
              String::class.java, Int::class.java, Int::class.java, Int::class.java,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Storing the constructor means getDeclaredConstructor runs only until one call has cached
        // it.
        constructorRef = it
      }
      // Arguments follow the default-argument constructor: the five fields, then the mask whose
      // set bits choose defaults, then null for the marker parameter.
      localConstructor.newInstance(
          id,
          pointsWon,
          userId,
          maxQuizPointsWon,
          numberOfTimesQuizPlayed,
          mask,
          null
      )
    }
  }

  /**
   * A null value throws; callers who need null output must wrap this adapter with nullSafe().
   * Defaults are written like any other value.
   */
  override fun toJson(writer: JsonWriter, value_: UserResultDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("pointsWon")
    intAdapter.toJson(writer, value_.pointsWon)
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("maxQuizPointsWon")
    intAdapter.toJson(writer, value_.maxQuizPointsWon)
    writer.name("numberOfTimesQuizPlayed")
    intAdapter.toJson(writer, value_.numberOfTimesQuizPlayed)
    writer.endObject()
  }
}
