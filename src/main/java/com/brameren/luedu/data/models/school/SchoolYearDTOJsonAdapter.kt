/*
 * Converts SchoolYearDTO to and from a JSON object with Moshi, mapping the property id to the key
 * _id and descriptionLat to description_lat. fromJson reads keys in any order into local variables
 * and throws on an explicit null. It records in a bit mask which of the eight properties it saw.
 * When all were present it calls the plain constructor; otherwise it calls, by reflection, the
 * constructor that takes the mask and fills in defaults, caching that lookup in constructorRef.
 * toJson always writes all eight keys in a fixed order.
 */
package com.brameren.luedu.data.models.school

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SchoolYearDTOJsonAdapter(moshi: Moshi) : JsonAdapter<SchoolYearDTO>() {
    /**
     * selectName returns the index of the matching key in this list, so this order must match the
     * when branches in fromJson; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("current",
            "_id", "name", "description", "description_lat", "starts", "ends", "created")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "current")

    /**
     * One String adapter serves all seven string properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Holds the reflective defaults constructor after the first lookup; concurrent first calls may
     * each look it up, and the last write stays.
     */
    @Volatile
    private var constructorRef: Constructor<SchoolYearDTO>? = null

    /**
     * The capacity 35 is the exact length of the text built.
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("SchoolYearDTO").append(')') }

    override fun fromJson(reader: JsonReader): SchoolYearDTO {
        // Starts as false rather than null; if current is absent, this false is passed along but
        // its mask bit stays set.
        var current: Boolean? = false
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var descriptionLat: String? = null
        var starts: String? = null
        var ends: String? = null
        var created: String? = null
        // Each read property clears its bit; a fully cleared low byte means no defaults are needed
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    current = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("current",
                            "current", reader)
                    // Clears bit 0; bits 0 to 7 follow the constructor's parameter order.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id",
                            reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "description", "description", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    descriptionLat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "descriptionLat", "description_lat", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    starts = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("starts",
                            "starts", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    ends = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ends", "ends",
                            reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    created = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created",
                            "created", reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown keys are consumed and ignored; a repeated known key just overwrites
                    // the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: if only _id and name are missing, bits 1 and 2 remain, mask is 0xffffff06, and
        // the reflective branch runs.
        return if (mask == 0xffffff00.toInt()) {
            SchoolYearDTO(current!!, id as String, name as String, description as String,
                    descriptionLat as String, starts as String, ends as String, created as String)
        } else {
            // The parameter types list the eight properties, then the int mask and the marker
            // type, which is the shape of the constructor Kotlin emits for default arguments.
            val localConstructor: Constructor<SchoolYearDTO> = this.constructorRef ?:
            SchoolYearDTO::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // The mask tells that constructor which arguments to replace with defaults, so the
            // nulls held for absent properties are not kept; the trailing null fills the marker
            // slot.
            localConstructor.newInstance(current, id, name, description, descriptionLat, starts
                    , ends, created, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SchoolYearDTO?) {
        // A null value throws at once instead of writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as options, with renamed properties under their JSON
        // names.
        writer.name("current")
        booleanAdapter.toJson(writer, value_.current)
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("description_lat")
        stringAdapter.toJson(writer, value_.descriptionLat)
        writer.name("starts")
        stringAdapter.toJson(writer, value_.starts)
        writer.name("ends")
        stringAdapter.toJson(writer, value_.ends)
        writer.name("created")
        stringAdapter.toJson(writer, value_.created)
        writer.endObject()
    }
}
