/*
 * Converts TestsListResponseDTO to and from a JSON object with "data" and "count" keys, delegating
 * the list of TestDTO and the Int to Moshi adapters. fromJson accepts the keys in any order and
 * skips unknown ones. A bit mask records whether "data" was read, which decides between the plain
 * constructor and a default-filling one found by reflection and cached. A missing "count", or null
 * for either key, throws.
 */
package com.brameren.luedu.data.models.tests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TestsListResponseDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TestsListResponseDTO>() {
  /**
   * selectName returns 0 for "data" and 1 for "count", matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "count")

  private val listOfTestDTOAdapter: JsonAdapter<List<TestDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TestDTO::class.java), emptySet(),
      "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "count")

  /**
   * Volatile so a constructor found by one thread is seen by others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TestsListResponseDTO>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"TestsListResponseDTO"})"

  override fun fromJson(reader: JsonReader): TestsListResponseDTO {
    var data_: List<TestDTO>? = null
    var count: Int? = null
    // All bits set means every defaultable parameter is still absent; bit 0 stands for data.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // data_ was declared non-null, so fail
          data_ = listOfTestDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
              reader)
          // Clearing bit 0 turns -1 into -2, which equals 1.inv().
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          // count was declared non-null, so fail
          count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 1.inv()) {
      @Suppress("UNCHECKED_CAST")
      return TestsListResponseDTO(
        data = data_ as List<TestDTO>,
        count = count ?: throw Util.missingProperty("count", "count", reader)
      )
    } else {
      // Reached only when "data" was absent, for example mask0 still -1 with bit 0 set, so the
      // class supplies its default for data.
      val localConstructor: Constructor<TestsListResponseDTO> = this.constructorRef ?:
          TestsListResponseDTO::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
        data_,
        count ?: throw Util.missingProperty("count", "count", reader),
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TestsListResponseDTO?) {
    // Null input is refused rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfTestDTOAdapter.toJson(writer, value_.data)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.endObject()
  }
}
