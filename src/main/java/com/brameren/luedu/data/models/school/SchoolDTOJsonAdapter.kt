/*
 * Converts between JSON objects and SchoolDTO. fromJson matches each key against a fixed name
 * table, reads every value as a non-null string and records in a bit mask which of the fifteen
 * constructor parameters it saw. It then builds the object either directly or through a reflected
 * defaults constructor cached in a shared field. toJson writes the same fifteen keys back in table
 * order, so key names and their positions must stay in step across options, the when branches, the
 * mask bits and the writes.
 */
package com.brameren.luedu.data.models.school

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The only mutable state is constructorRef; all parsing state lives in local variables of
 * fromJson, so each call starts from nothing.
 */
class SchoolDTOJsonAdapter(moshi: Moshi) : JsonAdapter<SchoolDTO>() {

    /**
     * selectName returns a key's position in this list, so index 0 is "_id" and index 14 is
     * "municipalityId". The when branches in fromJson depend on this order, and reordering the
     * list without them would assign values to the wrong fields and clear the wrong mask bits.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "_id",
            "name",
            "name_lat",
            "address",
            "address_lat",
            "schoolHead",
            "schoolHead_lat",
            "email",
            "phone",
            "mobile",
            "website",
            "created",
            "city",
            "city_lat",
            "municipalityId",
        )

    /**
     * One adapter serves every field, since all fifteen are Strings both when reading and when
     * writing.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Set on the first fromJson call that lacks a key, and volatile so other threads see the
     * stored reference. Two threads racing here may both look up the constructor, which only
     * repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SchoolDTO>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SchoolDTO)"

    /**
     * Keys may arrive in any order. A JSON null for a known key throws at once, while an absent
     * key is only recorded by its bit staying set in the mask.
     */
    override fun fromJson(reader: JsonReader): SchoolDTO {
        var id: String? = null
        var name: String? = null
        var nameLat: String? = null
        var address: String? = null
        var addressLat: String? = null
        var schoolHead: String? = null
        var schoolHeadLat: String? = null
        var email: String? = null
        var phone: String? = null
        var mobile: String? = null
        var website: String? = null
        var created: String? = null
        var city: String? = null
        var cityLat: String? = null
        var municipalityId: String? = null
        // A set bit marks a parameter that was absent and takes its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Duplicate keys are accepted: a later value overwrites the earlier one, and clearing
            // a bit that is already cleared changes nothing.
            when (reader.selectName(options)) {
                0 -> {
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "_id", reader)
                    // -1 has all 32 bits set; each branch clears the bit at its option index, here
                    // bit 0, and 0xfffffffe keeps every other bit unchanged.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    nameLat =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("nameLat", "name_lat", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    address =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("address", "address", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    addressLat =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("addressLat", "address_lat", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    schoolHead =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("schoolHead", "schoolHead", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    schoolHeadLat =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "schoolHeadLat",
                                "schoolHead_lat",
                                reader,
                            )
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    email =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("email", "email", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    phone =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("phone", "phone", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    mobile =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    website =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("website", "website", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    created =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("created", "created", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    city =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("city", "city", reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    cityLat =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("cityLat", "city_lat", reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    municipalityId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "municipalityId",
                                "municipalityId",
                                reader,
                            )
                    // Bit 14 is the last one any branch clears. After all fifteen keys, bits 0 to
                    // 14 are zero and bits 15 to 31 remain set.
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                -1 -> { // Unknown name, skip it.
                    // selectName returned -1 without consuming the name, so it must be skipped
                    // before its value, or the reader would be out of position for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This equals -1 with the low fifteen bits cleared, so it matches only when every key was
        // read. A body missing only "email" leaves bit 7 set, giving 0xffff8080 and the else
        // branch. The !! below cannot fail, because each cleared bit means its variable was
        // assigned a non-null string.
        if (mask0 == 0xffff8000.toInt()) {
            // All parameters were present.
            return SchoolDTO(
                id = id!!,
                name = name!!,
                nameLat = nameLat!!,
                address = address!!,
                addressLat = addressLat!!,
                schoolHead = schoolHead!!,
                schoolHeadLat = schoolHeadLat!!,
                email = email!!,
                phone = phone!!,
                mobile = mobile!!,
                website = website!!,
                created = created!!,
                city = city!!,
                cityLat = cityLat!!,
                municipalityId = municipalityId!!,
            )
        } else {
            // Some parameters are missing; use the synthetic constructor that fills in defaults.
            val localConstructor: Constructor<SchoolDTO> =
                this.constructorRef
                    ?: SchoolDTO::class.java
                        .getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
            // Absent parameters are passed as null, and the mask tells the constructor which ones
            // to replace with their defaults. The trailing null fills the Kotlin
            // default-constructor marker parameter.
            return localConstructor.newInstance(
                id,
                name,
                nameLat,
                address,
                addressLat,
                schoolHead,
                schoolHeadLat,
                email,
                phone,
                mobile,
                website,
                created,
                city,
                cityLat,
                municipalityId,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: SchoolDTO?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fifteen keys are always written, in the same order as options, so output read back
        // by fromJson takes the all-present path.
        writer.beginObject()
        // Key names here must match the options strings exactly, or fromJson would skip them as
        // unknown and fall back to defaults.
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("name_lat")
        stringAdapter.toJson(writer, value.nameLat)
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("address_lat")
        stringAdapter.toJson(writer, value.addressLat)
        writer.name("schoolHead")
        stringAdapter.toJson(writer, value.schoolHead)
        writer.name("schoolHead_lat")
        stringAdapter.toJson(writer, value.schoolHeadLat)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("mobile")
        stringAdapter.toJson(writer, value.mobile)
        writer.name("website")
        stringAdapter.toJson(writer, value.website)
        writer.name("created")
        stringAdapter.toJson(writer, value.created)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("city_lat")
        stringAdapter.toJson(writer, value.cityLat)
        writer.name("municipalityId")
        stringAdapter.toJson(writer, value.municipalityId)
        writer.endObject()
    }
}
