/*
 * Converts SubjectDTO to and from a JSON object with keys _id, name, name_lat and searchText
 * through Moshi. fromJson reads the keys in any order into locals and builds the DTO only after
 * the object ends, so _id, name and name_lat must be present and non-null, while searchText may be
 * absent or null. toJson writes all four keys in a fixed order. Each value goes through adapters
 * taken from the Moshi instance given at construction.
 */
package com.brameren.luedu.data.models.question

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class SubjectDTOJsonAdapter(moshi: Moshi) : JsonAdapter<SubjectDTO>() {
    /**
     * Each name's index here is the case number selectName returns in fromJson, so reordering this
     * list remaps keys to fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "name", "name_lat", "searchText")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Same String type as stringAdapter but declared nullable, so a JSON null for searchText is
     * kept as null instead of raising an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "searchText")

    public override fun toString(): String = "GeneratedJsonAdapter(SubjectDTO)"

    public override fun fromJson(reader: JsonReader): SubjectDTO {
        var id: String? = null
        var name: String? = null
        var nameLat: String? = null
        var searchText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> nameLat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameLat", "name_lat", reader)
                3 -> searchText = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared fails here with missingProperty, while one that
        // appeared as an explicit null has already failed in the loop with unexpectedNull.
        return SubjectDTO(
            id = id ?: throw Util.missingProperty("id", "_id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            nameLat = nameLat ?: throw Util.missingProperty("nameLat", "name_lat", reader),
            searchText = searchText
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SubjectDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("name_lat")
        stringAdapter.toJson(writer, value_.nameLat)
        writer.name("searchText")
        nullableStringAdapter.toJson(writer, value_.searchText)
        writer.endObject()
    }
}
