/*
 * Converts between JSON objects and SchoolClassDepartmentDTO using Moshi's streaming reader and
 * writer. fromJson matches each key against a fixed name table and decodes every value with one
 * shared String adapter. It also records in a bit mask which keys arrived, and that mask decides
 * whether the plain constructor or a reflective defaults constructor builds the result. toJson
 * writes all seven fields back under the same JSON names.
 */
package com.brameren.luedu.data.models.school

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SchoolClassDepartmentDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SchoolClassDepartmentDTO>() {
        /**
         * The order of these names fixes the indices 0 to 6 that selectName returns and fromJson
         * switches on, so reordering them without changing the when branches sends values to the
         * wrong property.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("_id", "classDepartmentName",
            "classDepartmentName_lat", "classDepartmentNumber", "schoolId", "schoolClassId",
            "schoolYearId")

        /**
         * One adapter serves all seven properties because each is a String. Each call site turns a
         * JSON null into an error.
         */
        private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

        /**
         * Caches the reflective constructor lookup, which is filled on the first decode that
         * misses a key. Volatile makes the stored reference visible to other threads, and a race
         * only repeats the lookup.
         */
        @Volatile
        private var constructorRef: Constructor<SchoolClassDepartmentDTO>? = null

        override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("SchoolClassDepartmentDTO").append(')')
    }

        override fun fromJson(reader: JsonReader): SchoolClassDepartmentDTO {
        var id: String? = null
        var classDepartmentName: String? = null
        var classDepartmentNameLat: String? = null
        var classDepartmentNumber: String? = null
        var schoolId: String? = null
        var schoolClassId: String? = null
        var schoolYearId: String? = null
        // Starts with every bit set, and each decoded key clears its own bit, from bit 0 for _id
        // through bit 6 for schoolYearId. A repeated key overwrites the earlier value and clears
        // the same bit again.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here instead of leaving id null, so any value that
                    // reaches the constructor is non-null.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id",
                            reader)
                    mask = mask and (0xffffffff.toInt() xor (1 shl 0))
                }
                1 -> {
                    classDepartmentName = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("classDepartmentName", "classDepartmentName",
                            reader)
                    mask = mask and (0xffffffff.toInt() xor (1 shl 1))
                }
                2 -> {
                    classDepartmentNameLat = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("classDepartmentNameLat",
                            "classDepartmentName_lat", reader)
                    mask = mask and (0xffffffff.toInt() xor (1 shl 2))
                }
                3 -> {
                    classDepartmentNumber = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("classDepartmentNumber",
                            "classDepartmentNumber", reader)
                    mask = mask and (0xffffffff.toInt() xor (1 shl 3))
                }
                4 -> {
                    schoolId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("schoolId", "schoolId", reader)
                    mask = mask and (0xffffffff.toInt() xor (1 shl 4))
                }
                5 -> {
                    schoolClassId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("schoolClassId", "schoolClassId", reader)
                    mask = mask and (0xffffffff.toInt() xor (1 shl 5))
                }
                6 -> {
                    schoolYearId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("schoolYearId", "schoolYearId", reader)
                    mask = mask and (0xffffffff.toInt() xor (1 shl 6))
                }
            }
        }
        reader.endObject()
        // 0xffffff80 is the mask with bits 0 through 6 cleared, meaning all seven keys were read
        // and the casts below succeed. For example, if schoolYearId is absent, bit 6 stays set,
        // the mask ends as 0xffffffc0 and the else branch runs.
        if (mask == 0xffffff80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SchoolClassDepartmentDTO(
                id = id as String,
                classDepartmentName = classDepartmentName as String,
                classDepartmentNameLat = classDepartmentNameLat as String,
                classDepartmentNumber = classDepartmentNumber as String,
                schoolId = schoolId as String,
                schoolClassId = schoolClassId as String,
                schoolYearId = schoolYearId as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SchoolClassDepartmentDTO> =
                this.constructorRef ?:
                SchoolClassDepartmentDTO::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask is passed on so the defaults constructor substitutes defaults for
            // parameters whose bits are still set, and the trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                id,
                classDepartmentName,
                classDepartmentNameLat,
                classDepartmentNumber,
                schoolId,
                schoolClassId,
                schoolYearId,
                mask,
                null
            )
        }
    }

        /**
         * Writes every property unconditionally, so a default value filled in during decoding is
         * written out like any other.
         */
        override fun toJson(writer: JsonWriter, value_: SchoolClassDepartmentDTO?) {
            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("classDepartmentName")
        stringAdapter.toJson(writer, value_.classDepartmentName)
        writer.name("classDepartmentName_lat")
        stringAdapter.toJson(writer, value_.classDepartmentNameLat)
        writer.name("classDepartmentNumber")
        stringAdapter.toJson(writer, value_.classDepartmentNumber)
        writer.name("schoolId")
        stringAdapter.toJson(writer, value_.schoolId)
        writer.name("schoolClassId")
        stringAdapter.toJson(writer, value_.schoolClassId)
        writer.name("schoolYearId")
        stringAdapter.toJson(writer, value_.schoolYearId)
        writer.endObject()
    }
    }
