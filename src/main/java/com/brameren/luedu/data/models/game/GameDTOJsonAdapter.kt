/*
 * Converts GameDTO to and from JSON objects keyed players and started, passing each value to a
 * Moshi adapter fetched once at construction. While reading, a bitmask records which keys arrived.
 * If both arrived, the plain constructor runs. Otherwise Kotlin's extra constructor, which takes
 * that mask and a marker, runs by reflection and applies the parameter defaults for unset bits.
 * That constructor is looked up on first need and kept in a volatile field for later calls.
 */
package com.brameren.luedu.data.models.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GameDTOJsonAdapter(moshi: Moshi) : JsonAdapter<GameDTO>() {
  /**
   * The index order sets the when branches: 0 is players and 1 is started.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("players", "started")

  private val listOfPlayerDTOAdapter: JsonAdapter<List<PlayerDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PlayerDTO::class.java),
      emptySet(), "players")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "started")

  @Volatile
  private var constructorRef: Constructor<GameDTO>? = null

  override fun fromJson(reader: JsonReader): GameDTO {
    var players: List<PlayerDTO>? = null
    // For an absent key this value is ignored by the mask-taking constructor, which substitutes
    // the declared default.
    var started: Boolean? = false
    // Each bit is cleared once its property has been read; set bits fall back to defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here instead of falling back to the empty-list default.
          players = listOfPlayerDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("players",
              "players", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          started = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("started",
              "started", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with its two low bits cleared, so both keys were read; with only started
    // present the mask is 0xfffffffd and players becomes emptyList().
    return if (mask0 == 0xfffffffc.toInt()) {
      GameDTO(
        players = players!!,
        started = started!!
      )
    } else {
      // The signature is List, primitive boolean, int mask and the marker type.
      val localConstructor: Constructor<GameDTO> = this.constructorRef
          ?: GameDTO::class.java.getDeclaredConstructor(List::class.java,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Null is passed for the marker parameter.
      localConstructor.newInstance(players, started, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: GameDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("players")
    listOfPlayerDTOAdapter.toJson(writer, value.players)
    writer.name("started")
    booleanAdapter.toJson(writer, value.started)
    writer.endObject()
  }

  /**
   * The capacity 29 equals the result length: 21 for the prefix, 7 for GameDTO, 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("GameDTO").append(')') }
}
