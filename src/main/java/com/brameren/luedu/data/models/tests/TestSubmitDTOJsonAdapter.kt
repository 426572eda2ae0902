/*
 * Converts TestSubmitDTO to and from a JSON object with the keys appSubmitTime, testId and
 * answers. fromJson gathers each key into a nullable local, skips unknown keys, and builds the
 * object after the JSON object closes. toJson writes the three keys in a fixed order. All three
 * properties are required and have no defaults, so no mask or reflective constructor is needed.
 */
package com.brameren.luedu.data.models.tests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class TestSubmitDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TestSubmitDTO>() {
    /**
     * The indices 0, 1 and 2 here must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appSubmitTime",
            "testId", "answers")

    /**
     * Dates are parsed and written by whatever Date adapter the given Moshi instance provides.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "appSubmitTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "testId")

    private val listOfAnswerDTOAdapter: JsonAdapter<List<AnswerDTO>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AnswerDTO::class.java),
            emptySet(), "answers")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("TestSubmitDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): TestSubmitDTO {
        var appSubmitTime: Date? = null
        var testId: String? = null
        var answers: List<AnswerDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit null for any known key throws unexpectedNull at once.
            when (reader.selectName(options)) {
                0 -> {
                    appSubmitTime = dateAdapter.fromJson(reader)
                    if (appSubmitTime == null) {
                        throw Util.unexpectedNull("appSubmitTime", "appSubmitTime",
                                reader)
                    }
                }
                1 -> {
                    testId = stringAdapter.fromJson(reader)
                    if (testId == null) {
                        throw Util.unexpectedNull("testId", "testId", reader)
                    }
                }
                2 -> {
                    answers = listOfAnswerDTOAdapter.fromJson(reader)
                    if (answers == null) {
                        throw Util.unexpectedNull("answers", "answers", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that was never seen leaves its local null, and the elvis throws missingProperty
        // naming that key. The checks run in argument order, so appSubmitTime is reported first
        // when several keys are missing.
        return TestSubmitDTO(
            appSubmitTime = appSubmitTime ?: throw Util.missingProperty("appSubmitTime",
                    "appSubmitTime", reader),
            testId = testId ?: throw Util.missingProperty("testId", "testId", reader),
            answers = answers ?: throw Util.missingProperty("answers", "answers", reader)
        )
    }

    /**
     * A null value throws; otherwise exactly three keys are written.
     */
    override fun toJson(writer: JsonWriter, value_: TestSubmitDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appSubmitTime")
        dateAdapter.toJson(writer, value_.appSubmitTime)
        writer.name("testId")
        stringAdapter.toJson(writer, value_.testId)
        writer.name("answers")
        listOfAnswerDTOAdapter.toJson(writer, value_.answers)
        writer.endObject()
    }
}
