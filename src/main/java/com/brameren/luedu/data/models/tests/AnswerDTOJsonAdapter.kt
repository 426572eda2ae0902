/*
 * Reads and writes AnswerDTO as a JSON object with the keys questionId and submittedAnswer.
 * fromJson tracks in a mask which keys it read. If both arrived it calls the two-argument
 * constructor; otherwise it calls the reflective defaults constructor, cached in constructorRef,
 * so a missing key becomes the empty-string default. An explicit JSON null still throws rather
 * than falling back.
 */
package com.brameren.luedu.data.models.tests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AnswerDTOJsonAdapter(moshi: Moshi) : JsonAdapter<AnswerDTO>() {
    /**
     * Indexes 0 and 1 in this list match bits 0 and 1 of the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("questionId", "submittedAnswer")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "questionId")

    @Volatile
    private var constructorRef: Constructor<AnswerDTO>? = null

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(").append("AnswerDTO").append(')') }

    override fun fromJson(reader: JsonReader): AnswerDTO {
        var questionId: String? = null
        var submittedAnswer: String? = null
        // Each read property clears its bit; both cleared means no defaults are needed
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    questionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionId"
                            , "questionId", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    submittedAnswer = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("submittedAnswer", "submittedAnswer", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: input with only questionId clears bit 0 alone, leaving 0xfffffffe, so
        // submittedAnswer is built from its default.
        return if (mask == 0xfffffffc.toInt()) {
            AnswerDTO(questionId as String, submittedAnswer as String)
        } else {
            // The lookup runs only while constructorRef is null; later partial objects reuse the
            // cached constructor.
            val localConstructor: Constructor<AnswerDTO> = this.constructorRef ?:
            AnswerDTO::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // The null for an absent answer is replaced by the default because its mask bit is
            // set; the last null fills the marker parameter.
            localConstructor.newInstance(questionId, submittedAnswer, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AnswerDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("questionId")
        stringAdapter.toJson(writer, value_.questionId)
        writer.name("submittedAnswer")
        stringAdapter.toJson(writer, value_.submittedAnswer)
        writer.endObject()
    }
}
