/*
 * Converts ErrorBodyDTO to and from a JSON object with Moshi. fromJson looks up each key's index
 * in the options list and holds the values in nullable locals. It builds the DTO only after
 * endObject, so every missing key is reported there. toJson writes the same three keys back in a
 * fixed order through one shared String adapter.
 */
package com.brameren.luedu.data.models.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorBodyDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorBodyDTO>() {
    /**
     * The indices 0, 1 and 2 in fromJson refer to positions in this list, so the two must stay in
     * step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("httpCode", "errorCode",
        "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "httpCode")

    /**
     * The capacity 34 matches "GeneratedJsonAdapter(ErrorBodyDTO)": 21 + 12 + 1 characters.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ErrorBodyDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): ErrorBodyDTO {
        var httpCode: String? = null
        var errorCode: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unrecognised key yields -1. A repeated key simply replaces the earlier value.
            when (reader.selectName(options)) {
                // The String adapter reads through nextString, which also accepts a JSON number.
                // So {"httpCode":404} yields "404", but null throws.
                0 -> httpCode = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("httpCode", "httpCode", reader)
                1 -> errorCode = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("errorCode", "errorCode", reader)
                2 -> message = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Extra keys from the server, including nested objects or arrays, are consumed
                    // and dropped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws missingProperty, e.g. a body with only httpCode and
        // message fails on errorCode.
        return ErrorBodyDTO(
            httpCode = httpCode ?: throw Util.missingProperty("httpCode", "httpCode",
                reader),
            errorCode = errorCode ?: throw Util.missingProperty("errorCode",
                "errorCode", reader),
            message = message ?: throw Util.missingProperty("message", "message",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ErrorBodyDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // httpCode is always written as a JSON string, so a numeric 404 read earlier is written
        // back as "404".
        writer.beginObject()
        writer.name("httpCode")
        stringAdapter.toJson(writer, value_.httpCode)
        writer.name("errorCode")
        stringAdapter.toJson(writer, value_.errorCode)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
