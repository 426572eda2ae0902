/*
 * Converts TestResultDTO to and from a JSON object with fifteen named keys, using Moshi adapters
 * for the Int, String, List<AnswerDTO> and LocalDateTime values. fromJson streams the object,
 * stores each recognized value in a local variable and clears one bit of a mask for each key it
 * sees. The mask then decides whether the constructor is called directly or through the reflective
 * defaults constructor, which is looked up once and cached in constructorRef. toJson writes every
 * property back under the same keys, in a fixed order. The delegate adapters are resolved once, at
 * construction, from the Moshi instance passed in.
 */
package com.brameren.luedu.data.models.tests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDateTime

class TestResultDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TestResultDTO>() {
    /**
     * Key order matters: selectName returns the index of the matched key in this list, and each
     * index selects the same-numbered branch and mask bit in fromJson. Adding or reordering a key
     * therefore means renumbering the branches and bits together. The JSON key "_id" fills the id
     * property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("numberOfCorrectAnswersGiven", "_id",
        "appSubmitTime", "numberOfQuestions", "testId", "answers", "subjectId", "subjectClassId",
        "schoolId", "schoolClassId", "schoolClassDepartmentId", "userId", "schoolYearId",
        "serverSubmitTime", "created")

    /**
     * One Int adapter serves both numberOfCorrectAnswersGiven and numberOfQuestions; the last
     * argument only labels the adapter in Moshi's error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "numberOfCorrectAnswersGiven")

    /**
     * Shared by every String property, including id, which is read from "_id".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val listOfAnswerDTOAdapter: JsonAdapter<List<AnswerDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AnswerDTO::class.java), emptySet(),
            "answers")

    /**
     * The only delegate declared nullable, because created is the single property for which a JSON
     * null is accepted rather than rejected.
     */
    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "created")

    @Volatile
    private var constructorRef: Constructor<TestResultDTO>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("TestResultDTO").append(')')
    }

    /**
     * Reads one JSON object. Keys not in options are skipped together with their values, and a
     * repeated key overwrites the earlier value. A JSON null for any key except "created" throws
     * through Util.unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): TestResultDTO? {
        // The Int locals start at 0 rather than null because, on the reflective path, they are
        // passed to primitive int parameters whose value is ignored when their mask bit is set;
        // null could not be unboxed there.
        var numberOfCorrectAnswersGiven: Int? = 0
        var id: String? = null
        var appSubmitTime: String? = null
        var numberOfQuestions: Int? = 0
        var testId: String? = null
        var answers: List<AnswerDTO>? = null
        var subjectId: String? = null
        var subjectClassId: String? = null
        var schoolId: String? = null
        var schoolClassId: String? = null
        var schoolClassDepartmentId: String? = null
        var userId: String? = null
        var schoolYearId: String? = null
        var serverSubmitTime: String? = null
        var created: LocalDateTime? = null
        // Bit n (0 to 14) stays set while key n of options has not been read, and -1 starts with
        // every bit set. Example: reading only "_id" clears bit 1 (0x2), giving 0xfffffffd.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1, so the key is unknown; both its name and its value
                    // are consumed to keep the reader positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    numberOfCorrectAnswersGiven = intAdapter.fromJson(reader)
                    if (numberOfCorrectAnswersGiven == null) {
                        throw Util.unexpectedNull("numberOfCorrectAnswersGiven",
                            "numberOfCorrectAnswersGiven", reader)
                    }
                    // inv() of 0x1 is a mask with only bit 0 cleared, so and-ing with it marks
                    // this key as supplied; every other branch does the same for its own bit.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "_id", reader)
                    }
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    appSubmitTime = stringAdapter.fromJson(reader)
                    if (appSubmitTime == null) {
                        throw Util.unexpectedNull("appSubmitTime", "appSubmitTime", reader)
                    }
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    numberOfQuestions = intAdapter.fromJson(reader)
                    if (numberOfQuestions == null) {
                        throw Util.unexpectedNull("numberOfQuestions", "numberOfQuestions",
                            reader)
                    }
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    testId = stringAdapter.fromJson(reader)
                    if (testId == null) {
                        throw Util.unexpectedNull("testId", "testId", reader)
                    }
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    answers = listOfAnswerDTOAdapter.fromJson(reader)
                    if (answers == null) {
                        throw Util.unexpectedNull("answers", "answers", reader)
                    }
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    subjectId = stringAdapter.fromJson(reader)
                    if (subjectId == null) {
                        throw Util.unexpectedNull("subjectId", "subjectId", reader)
                    }
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    subjectClassId = stringAdapter.fromJson(reader)
                    if (subjectClassId == null) {
                        throw Util.unexpectedNull("subjectClassId", "subjectClassId", reader)
                    }
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    schoolId = stringAdapter.fromJson(reader)
                    if (schoolId == null) {
                        throw Util.unexpectedNull("schoolId", "schoolId", reader)
                    }
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    schoolClassId = stringAdapter.fromJson(reader)
                    if (schoolClassId == null) {
                        throw Util.unexpectedNull("schoolClassId", "schoolClassId", reader)
                    }
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    schoolClassDepartmentId = stringAdapter.fromJson(reader)
                    if (schoolClassDepartmentId == null) {
                        throw Util.unexpectedNull("schoolClassDepartmentId",
                            "schoolClassDepartmentId", reader)
                    }
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "userId", reader)
                    }
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    schoolYearId = stringAdapter.fromJson(reader)
                    if (schoolYearId == null) {
                        throw Util.unexpectedNull("schoolYearId", "schoolYearId", reader)
                    }
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    serverSubmitTime = stringAdapter.fromJson(reader)
                    if (serverSubmitTime == null) {
                        throw Util.unexpectedNull("serverSubmitTime", "serverSubmitTime",
                            reader)
                    }
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    // There is no null check here: an explicit JSON null still clears bit 14, so
                    // created becomes null rather than its declared default.
                    created = nullableLocalDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
            }
        }
        reader.endObject()
        // 0xffff8000 has bits 0 to 14 all cleared, so the direct call runs only when all fifteen
        // keys appeared. The !! operators cannot fail there, because each branch has already
        // rejected null; created is passed as it is.
        if (mask0 == 0xffff8000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return TestResultDTO(
                numberOfCorrectAnswersGiven = numberOfCorrectAnswersGiven!!,
                id = id!!,
                appSubmitTime = appSubmitTime!!,
                numberOfQuestions = numberOfQuestions!!,
                testId = testId!!,
                answers = answers!!,
                subjectId = subjectId!!,
                subjectClassId = subjectClassId!!,
                schoolId = schoolId!!,
                schoolClassId = schoolClassId!!,
                schoolClassDepartmentId = schoolClassDepartmentId!!,
                userId = userId!!,
                schoolYearId = schoolYearId!!,
                serverSubmitTime = serverSubmitTime!!,
                created = created
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TestResultDTO> = this.constructorRef ?:
                TestResultDTO::class.java.getDeclaredConstructor(Int::class.java,
                    String::class.java, String::class.java, Int::class.java, String::class.java,
                    List::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, LocalDateTime::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing mask tells the Kotlin defaults constructor which arguments to replace
            // with their declared defaults, and the final null fills the marker parameter.
            // Example: if only "created" was missing, mask0 is 0xffffc000, so bit 14 is set and
            // created takes its default while the other fourteen values are used as read.
            return localConstructor.newInstance(
                numberOfCorrectAnswersGiven,
                id,
                appSubmitTime,
                numberOfQuestions,
                testId,
                answers,
                subjectId,
                subjectClassId,
                schoolId,
                schoolClassId,
                schoolClassDepartmentId,
                userId,
                schoolYearId,
                serverSubmitTime,
                created,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TestResultDTO?) {
        // A null value throws instead of writing a JSON null; wrap the adapter with nullSafe()
        // when nulls must be written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written on each call, defaults included, under the same keys that
        // fromJson reads.
        writer.beginObject()
        writer.name("numberOfCorrectAnswersGiven")
        intAdapter.toJson(writer, value_.numberOfCorrectAnswersGiven)

        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("appSubmitTime")
        stringAdapter.toJson(writer, value_.appSubmitTime)

        writer.name("numberOfQuestions")
        intAdapter.toJson(writer, value_.numberOfQuestions)

        writer.name("testId")
        stringAdapter.toJson(writer, value_.testId)

        writer.name("answers")
        listOfAnswerDTOAdapter.toJson(writer, value_.answers)

        writer.name("subjectId")
        stringAdapter.toJson(writer, value_.subjectId)

        writer.name("subjectClassId")
        stringAdapter.toJson(writer, value_.subjectClassId)

        writer.name("schoolId")
        stringAdapter.toJson(writer, value_.schoolId)

        writer.name("schoolClassId")
        stringAdapter.toJson(writer, value_.schoolClassId)

        writer.name("schoolClassDepartmentId")
        stringAdapter.toJson(writer, value_.schoolClassDepartmentId)

        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)

        writer.name("schoolYearId")
        stringAdapter.toJson(writer, value_.schoolYearId)

        writer.name("serverSubmitTime")
        stringAdapter.toJson(writer, value_.serverSubmitTime)

        writer.name("created")
        nullableLocalDateTimeAdapter.toJson(writer, value_.created)

        writer.endObject()
    }
}
