/*
 * Reads and writes AlreadySubmittedResponseDTO as a JSON object with the single key
 * alreadySubmitted. fromJson skips every other key and requires the flag, since the property has
 * no default.
 */
package com.brameren.luedu.data.models.tests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlreadySubmittedResponseDTOJsonAdapter(moshi: Moshi) :
        JsonAdapter<AlreadySubmittedResponseDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("alreadySubmitted")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "alreadySubmitted")

    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("AlreadySubmittedResponseDTO").append(')') }

    override fun fromJson(reader: JsonReader): AlreadySubmittedResponseDTO {
        // Starts null so that a missing key can be told apart from false after the loop.
        var alreadySubmitted: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here; a repeated key keeps the last value.
                0 -> alreadySubmitted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "alreadySubmitted", "alreadySubmitted", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: the input {} leaves alreadySubmitted null, so missingProperty is thrown instead
        // of building the object.
        return AlreadySubmittedResponseDTO(alreadySubmitted ?: throw
                Util.missingProperty("alreadySubmitted", "alreadySubmitted", reader))
    }

    override fun toJson(writer: JsonWriter, value_: AlreadySubmittedResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The flag is always written, never omitted.
        writer.name("alreadySubmitted")
        booleanAdapter.toJson(writer, value_.alreadySubmitted)
        writer.endObject()
    }
}
