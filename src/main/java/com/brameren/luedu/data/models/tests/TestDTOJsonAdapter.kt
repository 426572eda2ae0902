/*
 * Converts TestDTO objects to and from JSON objects with Moshi, handing each property to an
 * adapter that is fetched once from the given Moshi instance when the class is built. fromJson
 * reads keys in any order and matches each one to a position in a fixed name table. It records in
 * a bit mask which defaulted properties were present. If all of them arrived it calls the primary
 * constructor; otherwise it calls a reflective constructor that takes the mask, looked up once and
 * cached in a volatile field. toJson writes every property in a fixed order, using the same JSON
 * names.
 */
package com.brameren.luedu.data.models.tests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime
import java.lang.reflect.Constructor

class TestDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TestDTO>() {
  /**
   * selectName returns a position in this list, and the when branches in fromJson are keyed to
   * that order, so inserting or reordering names here shifts every branch; "_id" and "title_lat"
   * are the JSON names for the Kotlin properties id and titleLat.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("timeLimitForAnswer",
      "questions", "_id", "title", "title_lat", "timeTestScheduled", "subjectId",
      "subjectClassId", "subjectClassChapterId", "schoolId", "schoolClassId",
      "schoolClassDepartmentId", "schoolYearId", "timeTestEnds", "timeTestSubmitEnds",
      "numberOfQuestions", "created")

  /**
   * Shared by timeLimitForAnswer and numberOfQuestions; a JSON null from it is rejected in
   * fromJson rather than stored.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "timeLimitForAnswer")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "questions")

  /**
   * Reused for id, title and titleLat; the nullable variant below serves the optional id fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Used for the three optional times, where an explicit JSON null and an absent key both leave
   * the property null.
   */
  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "timeTestScheduled")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subjectId")

  /**
   * Serves only created, whose null is rejected while reading.
   */
  private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "created")

  /**
   * Filled on the first read that lacks a defaulted property; if two threads race, both look up
   * the same constructor and one simply overwrites the other.
   */
  @Volatile
  private var constructorRef: Constructor<TestDTO>? = null

  /**
   * The capacity 29 is the exact length of "GeneratedJsonAdapter(TestDTO)".
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("TestDTO").append(')') }

  override fun fromJson(reader: JsonReader): TestDTO {
    var _reader: JsonReader = reader
    // The two Int properties start at 0 instead of null; when a key is absent, that 0 reaches the
    // defaults constructor, which ignores it because the property's mask bit is still set.
    var timeLimitForAnswer: Int? = 0
    var questions: List<String>? = null
    var id: String? = null
    var title: String? = null
    var titleLat: String? = null
    var timeTestScheduled: LocalDateTime? = null
    var subjectId: String? = null
    var subjectClassId: String? = null
    var subjectClassChapterId: String? = null
    var schoolId: String? = null
    var schoolClassId: String? = null
    var schoolClassDepartmentId: String? = null
    var schoolYearId: String? = null
    var timeTestEnds: LocalDateTime? = null
    var timeTestSubmitEnds: LocalDateTime? = null
    var numberOfQuestions: Int? = 0
    var created: LocalDateTime? = null
    // Starts with all bits set; reading a defaulted property clears the bit at its constructor
    // parameter index, and only bits 0–4 and 15 are ever cleared.
    var mask0 = -1
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          // Unknown keys are consumed together with their values, so extra fields in the payload
          // do not cause a failure.
          _reader.skipValue()
        }
        0 -> {
          timeLimitForAnswer = intAdapter.fromJson(_reader)
          if (timeLimitForAnswer == null) {
              // A present key holding JSON null is an error here, unlike an absent key, which
              // falls back to the constructor default.
              throw Util.unexpectedNull("timeLimitForAnswer", "timeLimitForAnswer", _reader)
          }
          // Clears bit 0, so after this branch -1 becomes 0xfffffffe.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          questions = listOfStringAdapter.fromJson(_reader)
          if (questions == null) {
              throw Util.unexpectedNull("questions", "questions", _reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          id = stringAdapter.fromJson(_reader)
          if (id == null) {
              throw Util.unexpectedNull("id", "_id", _reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          title = stringAdapter.fromJson(_reader)
          if (title == null) {
              throw Util.unexpectedNull("title", "title", _reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          titleLat = stringAdapter.fromJson(_reader)
          if (titleLat == null) {
              throw Util.unexpectedNull("titleLat", "title_lat", _reader)
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // Cases 5 to 14 touch no mask bit, so they never decide which constructor is used.
          timeTestScheduled = nullableLocalDateTimeAdapter.fromJson(_reader)
        }
        6 -> {
          subjectId = nullableStringAdapter.fromJson(_reader)
        }
        7 -> {
          subjectClassId = nullableStringAdapter.fromJson(_reader)
        }
        8 -> {
          subjectClassChapterId = nullableStringAdapter.fromJson(_reader)
        }
        9 -> {
          schoolId = nullableStringAdapter.fromJson(_reader)
        }
        10 -> {
          schoolClassId = nullableStringAdapter.fromJson(_reader)
        }
        11 -> {
          schoolClassDepartmentId = nullableStringAdapter.fromJson(_reader)
        }
        12 -> {
          schoolYearId = nullableStringAdapter.fromJson(_reader)
        }
        13 -> {
          timeTestEnds = nullableLocalDateTimeAdapter.fromJson(_reader)
        }
        14 -> {
          timeTestSubmitEnds = nullableLocalDateTimeAdapter.fromJson(_reader)
        }
        15 -> {
          numberOfQuestions = intAdapter.fromJson(_reader)
          if (numberOfQuestions == null) {
              throw Util.unexpectedNull("numberOfQuestions", "numberOfQuestions", _reader)
          }
          // numberOfQuestions is constructor parameter 15, so bit 15 is cleared, giving
          // 0xffff7fff.
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          // created has no mask bit; if its key never appears, it stays null and missingProperty
          // is thrown when the object is built.
          created = localDateTimeAdapter.fromJson(_reader)
          if (created == null) {
              throw Util.unexpectedNull("created", "created", _reader)
          }
        }
      }
    }
    _reader.endObject()
    // 0xffff7fe0 means bits 0–4 and 15 are clear, so all six defaulted properties were read. For
    // example, if only numberOfQuestions is missing, the mask is 0xffffffe0, which does not match,
    // and the reflective path runs.
    if (mask0 == 0xffff7fe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return TestDTO(
          timeLimitForAnswer = timeLimitForAnswer as Int,
          questions = questions as List<String>,
          id = id as String,
          title = title as String,
          titleLat = titleLat as String,
          timeTestScheduled = timeTestScheduled,
          subjectId = subjectId,
          subjectClassId = subjectClassId,
          subjectClassChapterId = subjectClassChapterId,
          schoolId = schoolId,
          schoolClassId = schoolClassId,
          schoolClassDepartmentId = schoolClassDepartmentId,
          schoolYearId = schoolYearId,
          timeTestEnds = timeTestEnds,
          timeTestSubmitEnds = timeTestSubmitEnds,
          numberOfQuestions = numberOfQuestions as Int,
          created = created ?: throw Util.missingProperty("created", "created", _reader))
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TestDTO> = this.constructorRef ?:
          TestDTO::class.java.getDeclaredConstructor(Int::class.java, List::class.java,
          String::class.java, String::class.java, String::class.java, LocalDateTime::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, LocalDateTime::class.java,
          LocalDateTime::class.java, Int::class.java, LocalDateTime::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The argument list mirrors the parameter types looked up above: the 17 properties, then
      // mask0, whose set bits tell the constructor which defaults to apply, and null for the
      // marker parameter.
      return localConstructor.newInstance(
          timeLimitForAnswer,
          questions,
          id,
          title,
          titleLat,
          timeTestScheduled,
          subjectId,
          subjectClassId,
          subjectClassChapterId,
          schoolId,
          schoolClassId,
          schoolClassDepartmentId,
          schoolYearId,
          timeTestEnds,
          timeTestSubmitEnds,
          numberOfQuestions,
          created ?: throw Util.missingProperty("created", "created", _reader),
          mask0,
          null
      )
    }
  }

  /**
   * A null value is rejected instead of written as JSON null; the message points to nullSafe() for
   * callers who need nullable output.
   */
  override fun toJson(writer: JsonWriter, value_: TestDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table, and the nullable properties go
    // through the writer's own null handling.
    writer.beginObject()
    writer.name("timeLimitForAnswer")
    intAdapter.toJson(writer, value_.timeLimitForAnswer)
    writer.name("questions")
    listOfStringAdapter.toJson(writer, value_.questions)
    // The JSON name "_id" is written instead of the property name, so this output can be read back
    // by fromJson.
    writer.name("_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("title_lat")
    stringAdapter.toJson(writer, value_.titleLat)
    writer.name("timeTestScheduled")
    nullableLocalDateTimeAdapter.toJson(writer, value_.timeTestScheduled)
    writer.name("subjectId")
    nullableStringAdapter.toJson(writer, value_.subjectId)
    writer.name("subjectClassId")
    nullableStringAdapter.toJson(writer, value_.subjectClassId)
    writer.name("subjectClassChapterId")
    nullableStringAdapter.toJson(writer, value_.subjectClassChapterId)
    writer.name("schoolId")
    nullableStringAdapter.toJson(writer, value_.schoolId)
    writer.name("schoolClassId")
    nullableStringAdapter.toJson(writer, value_.schoolClassId)
    writer.name("schoolClassDepartmentId")
    nullableStringAdapter.toJson(writer, value_.schoolClassDepartmentId)
    writer.name("schoolYearId")
    nullableStringAdapter.toJson(writer, value_.schoolYearId)
    writer.name("timeTestEnds")
    nullableLocalDateTimeAdapter.toJson(writer, value_.timeTestEnds)
    writer.name("timeTestSubmitEnds")
    nullableLocalDateTimeAdapter.toJson(writer, value_.timeTestSubmitEnds)
    writer.name("numberOfQuestions")
    intAdapter.toJson(writer, value_.numberOfQuestions)
    writer.name("created")
    localDateTimeAdapter.toJson(writer, value_.created)
    writer.endObject()
  }
}
