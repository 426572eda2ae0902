/*
 * Converts DatabaseVersionDTO to and from JSON objects with Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed option table and reads its value with one shared
 * string or int adapter. Each field it reads clears one bit of a mask. If all nine fields arrive,
 * the data class constructor is called directly. Otherwise the Kotlin defaults constructor is
 * looked up once by reflection, cached, and passed the mask so that absent fields take their
 * declared defaults.
 */
package com.brameren.luedu.data.models.question

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DatabaseVersionDTOJsonAdapter(moshi: Moshi) : JsonAdapter<DatabaseVersionDTO>() {
    /**
     * selectName returns the position of a name in this list, and that position is the case number
     * in fromJson; reordering one without the other would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("_id", "name", "questionVersion", "questionCategoryVersion",
            "subjectVersion", "subjectClassVersion", "created", "updated", "__v")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "questionVersion")

    /**
     * Filled the first time fromJson sees an object with a field missing. It is volatile so other
     * threads see it once set, and a race between threads only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DatabaseVersionDTO>? = null

    /**
     * Capacity 40 is exactly the length of the result, GeneratedJsonAdapter(DatabaseVersionDTO).
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("DatabaseVersionDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): DatabaseVersionDTO {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        // Int slots start at 0 rather than null; for an absent field this 0 is passed to the
        // defaults constructor, which ignores it because that field's mask bit is still set.
        var questionVersion: Int? = 0
        var categoryVersion: Int? = 0
        var subjectVersion: Int? = 0
        var subjectClassVersion: Int? = 0
        var created: String? = null
        var updated: String? = null
        var v: Int? = 0
        // Starts with every bit set; bit n is cleared when the field at option index n is read, so
        // a bit still set marks a field that was absent and should take its default.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values instead of causing an
                    // error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null is an error even though the property has a default;
                    // only a missing key falls back to the default.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "_id", reader)
                    }
                    // -2 is every bit except bit 0; the later cases clear bits 1 through 8 the
                    // same way, using -3, -5 and so on up to -257.
                    mask = mask and -2
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask = mask and -3
                }
                2 -> {
                    questionVersion = intAdapter.fromJson(reader)
                    if (questionVersion == null) {
                        throw Util.unexpectedNull("questionVersion", "questionVersion", reader)
                    }
                    mask = mask and -5
                }
                3 -> {
                    categoryVersion = intAdapter.fromJson(reader)
                    if (categoryVersion == null) {
                        throw Util.unexpectedNull("categoryVersion", "questionCategoryVersion",
                                reader)
                    }
                    mask = mask and -9
                }
                4 -> {
                    subjectVersion = intAdapter.fromJson(reader)
                    if (subjectVersion == null) {
                        throw Util.unexpectedNull("subjectVersion", "subjectVersion", reader)
                    }
                    mask = mask and -17
                }
                5 -> {
                    subjectClassVersion = intAdapter.fromJson(reader)
                    if (subjectClassVersion == null) {
                        throw Util.unexpectedNull("subjectClassVersion", "subjectClassVersion",
                                reader)
                    }
                    mask = mask and -33
                }
                6 -> {
                    created = stringAdapter.fromJson(reader)
                    if (created == null) {
                        throw Util.unexpectedNull("created", "created", reader)
                    }
                    mask = mask and -65
                }
                7 -> {
                    updated = stringAdapter.fromJson(reader)
                    if (updated == null) {
                        throw Util.unexpectedNull("updated", "updated", reader)
                    }
                    mask = mask and -129
                }
                8 -> {
                    v = intAdapter.fromJson(reader)
                    if (v == null) {
                        throw Util.unexpectedNull("v", "__v", reader)
                    }
                    mask = mask and -257
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // -512 has only the low nine bits clear, so this branch runs only when all nine keys
        // appeared; for example, a body with just _id and name leaves mask at -4 and takes the
        // reflective path.
        if (mask == -512) {
            return DatabaseVersionDTO(
                id!!,
                name!!,
                questionVersion!!,
                categoryVersion!!,
                subjectVersion!!,
                subjectClassVersion!!,
                created!!,
                updated!!,
                v!!
            )
        } else {
            // The parameters are the nine properties, an int mask and the default-constructor
            // marker, which matches the synthetic constructor Kotlin emits for a class with
            // default parameter values.
            val localConstructor: Constructor<DatabaseVersionDTO> = this.constructorRef ?:
                    DatabaseVersionDTO::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Absent strings are passed as null and absent ints as 0; the constructor replaces
            // each one whose mask bit is set with its declared default.
            return localConstructor.newInstance(
                id,
                name,
                questionVersion,
                categoryVersion,
                subjectVersion,
                subjectClassVersion,
                created,
                updated,
                v,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DatabaseVersionDTO?) {
        // A null value is rejected; writing a nullable DTO requires wrapping this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, even one equal to its default, in the same order as the
        // option table.
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("questionVersion")
        intAdapter.toJson(writer, value_.questionVersion)
        writer.name("questionCategoryVersion")
        intAdapter.toJson(writer, value_.categoryVersion)
        writer.name("subjectVersion")
        intAdapter.toJson(writer, value_.subjectVersion)
        writer.name("subjectClassVersion")
        intAdapter.toJson(writer, value_.subjectClassVersion)
        writer.name("created")
        stringAdapter.toJson(writer, value_.created)
        writer.name("updated")
        stringAdapter.toJson(writer, value_.updated)
        writer.name("__v")
        intAdapter.toJson(writer, value_.v)
        writer.endObject()
    }
}
