/*
 * Reads and writes SubjectClassDTO as a JSON object through Moshi. fromJson walks the object's
 * keys, storing each recognised one in a local and skipping unknown ones. Only after the object
 * closes does it check that the four required strings were seen, then it builds the DTO. Required
 * keys go through a non-null String adapter, and the optional subjectId, categoryId and searchText
 * go through a nullable one. toJson writes all seven keys in the same order as the read options.
 */
package com.brameren.luedu.data.models.question

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubjectClassDTOJsonAdapter(moshi: Moshi) : JsonAdapter<SubjectClassDTO>() {
    /**
     * The branch numbers in fromJson are positions in this list, so "_id" is 0 and "searchText" is
     * 6. The two must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "className",
        "className_lat", "classNumber", "subjectId", "categoryId", "searchText")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * A separate adapter handles the three optional fields, so a JSON null there is kept as a
     * Kotlin null instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "subjectId")

    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SubjectClassDTO").append(')')
    }

    public override fun fromJson(reader: JsonReader): SubjectClassDTO {
        var id: String? = null
        var name: String? = null
        var nameLat: String? = null
        var classNumber: String? = null
        var subjectId: String? = null
        var categoryId: String? = null
        var searchText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null for any of the first four keys throws immediately. For example,
                // {"_id":null} fails before any later key is read.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id",
                    reader)

                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "className", reader)

                2 -> nameLat = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("nameLat", "className_lat", reader)

                3 -> classNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("classNumber", "classNumber", reader)

                // For optional keys, an explicit null and an absent key give the same result: the
                // property stays null.
                4 -> subjectId = nullableStringAdapter.fromJson(reader)
                5 -> categoryId = nullableStringAdapter.fromJson(reader)
                6 -> searchText = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required property still null here never appeared, so missingProperty is thrown
        // naming its JSON key. The optional three are passed through as they are.
        return SubjectClassDTO(
            id = id ?: throw Util.missingProperty("id", "_id", reader),
            name = name ?: throw Util.missingProperty("name", "className", reader),
            nameLat = nameLat ?: throw Util.missingProperty("nameLat", "className_lat", reader),
            classNumber = classNumber ?: throw Util.missingProperty("classNumber",
                "classNumber", reader),
            subjectId = subjectId,
            categoryId = categoryId,
            searchText = searchText
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SubjectClassDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nullable fields are handed to the writer as null through nullableStringAdapter rather
        // than skipped by this method.
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("className")
        stringAdapter.toJson(writer, value_.name)
        writer.name("className_lat")
        stringAdapter.toJson(writer, value_.nameLat)
        writer.name("classNumber")
        stringAdapter.toJson(writer, value_.classNumber)
        writer.name("subjectId")
        nullableStringAdapter.toJson(writer, value_.subjectId)
        writer.name("categoryId")
        nullableStringAdapter.toJson(writer, value_.categoryId)
        writer.name("searchText")
        nullableStringAdapter.toJson(writer, value_.searchText)
        writer.endObject()
    }
}
