/*
 * Converts TestResultPopulateDTO to and from a JSON object with ten keys, using a child adapter
 * from the supplied Moshi for each field type. fromJson reads the keys in any order into nullable
 * locals and clears one bit of mask0 for each defaultable key it meets. After the object ends, the
 * mask decides whether the class's normal constructor can be called or whether the synthetic
 * defaults constructor, found by reflection and cached in constructorRef, must fill in the missing
 * values. toJson writes every property back under the same JSON names.
 */
package com.brameren.luedu.data.models.tests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.brameren.luedu.data.models.question.SubjectClassDTO
import com.brameren.luedu.data.models.question.SubjectDTO
import java.lang.reflect.Constructor
import java.util.Date

class TestResultPopulateDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TestResultPopulateDTO>() {
    /**
     * The position of each name sets the index that selectName returns, and these indices must
     * match the branches 0 to 9 in fromJson. The JSON key "_id" fills the property id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("numberOfCorrectAnswersGiven",
            "_id", "appSubmitTime", "numberOfQuestions", "testId", "answers", "subjectId",
            "subjectClassId", "serverSubmitTime", "created")

    /**
     * One non-null Int adapter serves both count fields, and stringAdapter serves _id,
     * appSubmitTime and serverSubmitTime.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "numberOfCorrectAnswersGiven")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val testDTOAdapter: JsonAdapter<TestDTO> = moshi.adapter(TestDTO::class.java, emptySet(),
            "testId")

    private val listOfAnswerPopulateDTOAdapter: JsonAdapter<List<AnswerPopulateDTO>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            AnswerPopulateDTO::class.java), emptySet(), "answers")

    /**
     * These three adapters accept JSON null, so subjectId, subjectClassId and created are the only
     * fields that may be read as null.
     */
    private val nullableSubjectDTOAdapter: JsonAdapter<SubjectDTO?> =
            moshi.adapter(SubjectDTO::class.java, emptySet(), "subjectId")

    private val nullableSubjectClassDTOAdapter: JsonAdapter<SubjectClassDTO?> =
            moshi.adapter(SubjectClassDTO::class.java, emptySet(), "subjectClassId")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
            "created")

    @Volatile
    private var constructorRef: Constructor<TestResultPopulateDTO>? = null

    /**
     * The initial capacity of 43 equals the length of the text that is built.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("TestResultPopulateDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): TestResultPopulateDTO {
        // The zeros are only placeholders: when a key is absent, its mask bit stays set and the
        // defaults constructor ignores the value passed.
        var numberOfCorrectAnswersGiven: Int? = 0
        var numberOfQuestions: Int? = 0
        // Each cleared bit marks a defaultable property that was present in the JSON
        var mask0 = -1
        var id: String? = null
        var appSubmitTime: String? = null
        var serverSubmitTime: String? = null
        var testId: TestDTO? = null
        var answers: List<AnswerPopulateDTO>? = null
        var subjectId: SubjectDTO? = null
        var subjectClassId: SubjectClassDTO? = null
        var created: Date? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value and clears the same bit again.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    numberOfCorrectAnswersGiven = intAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null property throws instead of falling back
                    // to the default; only a missing key leads to the default.
                    if (numberOfCorrectAnswersGiven == null) {
                        throw Util.unexpectedNull("numberOfCorrectAnswersGiven",
                        "numberOfCorrectAnswersGiven", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "_id", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    appSubmitTime = stringAdapter.fromJson(reader)
                    if (appSubmitTime == null) {
                        throw Util.unexpectedNull("appSubmitTime", "appSubmitTime", reader)
                    }
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    numberOfQuestions = intAdapter.fromJson(reader)
                    if (numberOfQuestions == null) {
                        throw Util.unexpectedNull("numberOfQuestions", "numberOfQuestions",
                        reader)
                    }
                    mask0 = mask0 and 0x8.inv()
                }
                // testId clears no bit because it has no default. Bit 0x10 therefore stays set,
                // and a missing value is reported after the loop.
                4 -> {
                    testId = testDTOAdapter.fromJson(reader)
                    if (testId == null) {
                        throw Util.unexpectedNull("testId", "testId", reader)
                    }
                }
                5 -> {
                    answers = listOfAnswerPopulateDTOAdapter.fromJson(reader)
                    if (answers == null) {
                        throw Util.unexpectedNull("answers", "answers", reader)
                    }
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    // A null still clears bit 0x40, so an explicit null replaces the default with
                    // null.
                    subjectId = nullableSubjectDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    subjectClassId = nullableSubjectClassDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    serverSubmitTime = stringAdapter.fromJson(reader)
                    if (serverSubmitTime == null) {
                        throw Util.unexpectedNull("serverSubmitTime", "serverSubmitTime",
                        reader)
                    }
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    created = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With every bit from 0 to 9 cleared except 0x10, mask0 equals 0xfffffc10, which means all
        // nine defaultable keys were seen. The casts below then hold because each value was
        // checked for null. For example, if only created is missing, mask0 is 0xfffffe10 and the
        // reflective path runs instead.
        if (mask0 == 0xfffffc10.toInt()) {
            // All defaultable properties were present
            return TestResultPopulateDTO(
                numberOfCorrectAnswersGiven = numberOfCorrectAnswersGiven as Int,
                id = id as String,
                appSubmitTime = appSubmitTime as String,
                numberOfQuestions = numberOfQuestions as Int,
                testId = testId ?: throw Util.missingProperty("testId", "testId", reader),
                answers = answers as List<AnswerPopulateDTO>,
                subjectId = subjectId,
                subjectClassId = subjectClassId,
                serverSubmitTime = serverSubmitTime as String,
                created = created
            )
        }
        // The synthetic constructor takes the ten properties, then the mask, then a marker; each
        // set bit tells Kotlin to use the declared default for that parameter.
        val localConstructor: Constructor<TestResultPopulateDTO> = this.constructorRef
                ?: TestResultPopulateDTO::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                TestDTO::class.java, List::class.java, SubjectDTO::class.java,
                SubjectClassDTO::class.java, String::class.java, Date::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // testId is checked here too, so a missing testId throws missingProperty on both paths.
        return localConstructor.newInstance(
            numberOfCorrectAnswersGiven,
            id,
            appSubmitTime,
            numberOfQuestions,
            testId ?: throw Util.missingProperty("testId", "testId", reader),
            answers,
            subjectId,
            subjectClassId,
            serverSubmitTime,
            created,
            mask0,
            null
        )
    }

    /**
     * Writes every property under the same JSON names that fromJson reads, including id as "_id".
     * The three nullable fields go through their null-accepting adapters.
     */
    override fun toJson(writer: JsonWriter, value_: TestResultPopulateDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
        testDTOAdapter.toJson(writer, value_.testId)
        writer.name("answers")
        listOfAnswerPopulateDTOAdapter.toJson(writer, value_.answers)
        writer.name("subjectId")
        nullableSubjectDTOAdapter.toJson(writer, value_.subjectId)
        writer.name("subjectClassId")
        nullableSubjectClassDTOAdapter.toJson(writer, value_.subjectClassId)
        writer.name("serverSubmitTime")
        stringAdapter.toJson(writer, value_.serverSubmitTime)
        writer.name("created")
        nullableDateAdapter.toJson(writer, value_.created)
        writer.endObject()
    }
}
