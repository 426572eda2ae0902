/*
 * Converts QuestionCategoryDTO to and from JSON objects with Moshi. fromJson reads the three known
 * keys through one shared string adapter and skips any other keys. After the object closes, it
 * checks that each key was present, since the data class gives none of them a default. toJson
 * writes all three properties under their JSON names.
 */
package com.brameren.luedu.data.models.question

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuestionCategoryDTOJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionCategoryDTO>() {
    /**
     * selectName returns the index of a name in this list, and that index is the case number used
     * in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("_id", "categoryName", "categoryName_lat")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Capacity 41 matches the length of GeneratedJsonAdapter(QuestionCategoryDTO).
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("QuestionCategoryDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): QuestionCategoryDTO {
        reader.beginObject()
        var id: String? = null
        var categoryName: String? = null
        var categoryNameLat: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A key present with a null value fails here with unexpectedNull; a key that
                    // never appears fails later with missingProperty.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "_id", reader)
                    }
                }
                1 -> {
                    categoryName = stringAdapter.fromJson(reader)
                    if (categoryName == null) {
                        throw Util.unexpectedNull("categoryName", "categoryName", reader)
                    }
                }
                2 -> {
                    categoryNameLat = stringAdapter.fromJson(reader)
                    if (categoryNameLat == null) {
                        throw Util.unexpectedNull("categoryNameLat", "categoryName_lat", reader)
                    }
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so the whole object is consumed before a missing field
        // is reported; for example, {"_id":"a","categoryName":"b"} fails on categoryName_lat.
        if (id == null) {
            throw Util.missingProperty("id", "_id", reader)
        }
        if (categoryName == null) {
            throw Util.missingProperty("categoryName", "categoryName", reader)
        }
        if (categoryNameLat == null) {
            throw Util.missingProperty("categoryNameLat", "categoryName_lat", reader)
        }
        return QuestionCategoryDTO(
            id,
            categoryName,
            categoryNameLat
        )
    }

    override fun toJson(writer: JsonWriter, value_: QuestionCategoryDTO?) {
        // A null value is rejected; writing a nullable category requires wrapping this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("categoryName")
        stringAdapter.toJson(writer, value_.categoryName)
        writer.name("categoryName_lat")
        stringAdapter.toJson(writer, value_.categoryNameLat)
        writer.endObject()
    }
}
