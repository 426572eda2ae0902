/*
 * Converts ActivationTokenDTO to and from a JSON object with a single activationToken string
 * field, using Moshi's String adapter for the value. Reading walks the object's names, skips
 * unknown ones, and requires the token to be present and non-null. Writing always emits that one
 * field.
 */
package com.brameren.luedu.data.models.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class ActivationTokenDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActivationTokenDTO>() {
    /**
     * Names are matched by index, so branch 0 in fromJson is activationToken and -1 means an
     * unlisted name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("activationToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "activationToken")

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("ActivationTokenDTO").append(')')
        }

    override fun fromJson(reader: JsonReader): ActivationTokenDTO {
        var activationToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here rather than being treated as absent.
                    activationToken = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("activationToken", "activationToken", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after the whole object is read, so a missing key throws instead of building
        // the DTO.
        return ActivationTokenDTO(
            activationToken = activationToken ?: throw Util.missingProperty("activationToken",
                "activationToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ActivationTokenDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("activationToken")
        stringAdapter.toJson(writer, value_.activationToken)
        writer.endObject()
    }
}
