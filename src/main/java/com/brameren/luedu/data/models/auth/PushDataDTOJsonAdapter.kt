/*
 * Converts PushDataDTO to and from a JSON object with Moshi. fromJson matches each key to its
 * index in the options list and keeps the values in local nullable variables. It builds the DTO
 * only after the object is closed. toJson writes the three fields in a fixed order, and both
 * directions share one String adapter.
 */
package com.brameren.luedu.data.models.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PushDataDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PushDataDTO>() {
    /**
     * selectName returns a position in this list, so the branches 0, 1 and 2 in fromJson depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceType", "pushId",
        "deviceModel")

    /**
     * A single non-null String adapter reads and writes all three fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "deviceType")

    /**
     * The capacity 33 is the exact length of "GeneratedJsonAdapter(PushDataDTO)": 21 + 11 + 1.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PushDataDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): PushDataDTO {
        // Each field starts as null so that a key absent from the input can be detected after the
        // loop.
        var deviceType: String? = null
        var pushId: String? = null
        var deviceModel: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the value read earlier, so the last occurrence wins.
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once instead of leaving the field unset.
                0 -> deviceType = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("deviceType", "deviceType",
                            reader)
                1 -> pushId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("pushId", "pushId", reader)
                2 -> deviceModel = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("deviceModel", "deviceModel",
                            reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes a nested object or array, so unknown keys of any
                    // shape are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws here. For example, {"deviceType":"a","pushId":"b"}
        // fails on deviceModel.
        return PushDataDTO(
            deviceType = deviceType ?: throw Util.missingProperty("deviceType",
                "deviceType", reader),
            pushId = pushId ?: throw Util.missingProperty("pushId", "pushId",
                reader),
            deviceModel = deviceModel ?: throw Util.missingProperty("deviceModel",
                "deviceModel", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PushDataDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this order, whatever order they had when read.
        writer.beginObject()
        writer.name("deviceType")
        stringAdapter.toJson(writer, value_.deviceType)
        writer.name("pushId")
        stringAdapter.toJson(writer, value_.pushId)
        writer.name("deviceModel")
        stringAdapter.toJson(writer, value_.deviceModel)
        writer.endObject()
    }
}
