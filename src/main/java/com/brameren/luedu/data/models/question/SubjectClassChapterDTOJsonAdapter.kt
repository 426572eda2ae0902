/*
 * Converts SubjectClassChapterDTO to and from a JSON object with Moshi, mapping id to the "_id"
 * key and chapterNameLat to "chapterName_lat". fromJson gathers each of the five string fields
 * into a local as its key appears, skips unknown keys, and builds the DTO only once the object has
 * closed. All five fields are required and non-null, so one shared String adapter reads and writes
 * every value. toJson writes the five keys in a fixed order.
 */
package com.brameren.luedu.data.models.question

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubjectClassChapterDTOJsonAdapter(moshi: Moshi) : JsonAdapter<SubjectClassChapterDTO>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson rely on
     * 0 for "_id" through 4 for "subjectClassId". Reordering either side mislabels fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "chapterName",
        "chapterName_lat", "subjectId", "subjectClassId")

    /**
     * One String adapter is shared by all five fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SubjectClassChapterDTO").append(')')
    }

    public override fun fromJson(reader: JsonReader): SubjectClassChapterDTO {
        var id: String? = null
        var chapterName: String? = null
        var chapterNameLat: String? = null
        var subjectId: String? = null
        var subjectClassId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails here at once, naming both the
                // Kotlin property and the JSON key. A repeated key overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "_id", reader)

                1 -> chapterName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("chapterName", "chapterName", reader)

                2 -> chapterNameLat = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("chapterNameLat", "chapterName_lat", reader)

                3 -> subjectId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subjectId", "subjectId", reader)

                4 -> subjectClassId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subjectClassId", "subjectClassId", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are detected only after the whole object is read. For example,
        // {"_id":"a","chapterName":"x","extra":1} skips "extra" and then fails with chapterNameLat
        // reported missing.
        return SubjectClassChapterDTO(
            id = id ?: throw Util.missingProperty("id", "_id", reader),
            chapterName = chapterName ?: throw Util.missingProperty("chapterName", "chapterName",
                reader),
            chapterNameLat = chapterNameLat ?: throw
                    Util.missingProperty("chapterNameLat", "chapterName_lat", reader),
            subjectId = subjectId ?: throw Util.missingProperty("subjectId", "subjectId", reader),
            subjectClassId = subjectClassId ?: throw
                    Util.missingProperty("subjectClassId", "subjectClassId", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SubjectClassChapterDTO?) {
        // Null input is rejected rather than written as a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the same order as options, using the JSON names rather than the Kotlin
        // property names.
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("chapterName")
        stringAdapter.toJson(writer, value_.chapterName)
        writer.name("chapterName_lat")
        stringAdapter.toJson(writer, value_.chapterNameLat)
        writer.name("subjectId")
        stringAdapter.toJson(writer, value_.subjectId)
        writer.name("subjectClassId")
        stringAdapter.toJson(writer, value_.subjectClassId)
        writer.endObject()
    }
}
