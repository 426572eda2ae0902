/*
 * Reads and writes StudentDTO as a JSON object with twelve keys, using one String adapter for
 * eleven of them and a LocalDateTime adapter for relatedWithProfileAt. fromJson collects values
 * into locals while an int bit mask records which required keys were seen. When every required key
 * was read it calls the primary constructor directly; otherwise it uses a constructor found by
 * reflection and cached in constructorRef. toJson writes the same keys in the same order as
 * options.
 */
package com.brameren.luedu.data.models.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDateTime

class StudentDTOJsonAdapter(moshi: Moshi) : JsonAdapter<StudentDTO>() {

    /**
     * The index in this list is what selectName returns, so the when branches in fromJson must
     * keep this order; the JSON key _id fills the id property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id", "firstName", "lastName", "middleName", "schoolId",
        "schoolClassId", "schoolClassDepartmentId",
        "schoolYearId", "uniqueKey", "created",
        "relatedWithProfileAt", "userId"
    )

    /**
     * The last argument only names the property in error messages; this one instance serves every
     * String key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )
    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(
        LocalDateTime::class.java, emptySet(), "relatedWithProfileAt"
    )

    @Volatile
    private var constructorRef: Constructor<StudentDTO>? = null

    override fun toString(): String = "GeneratedJsonAdapter(StudentDTO)"

    override fun fromJson(reader: JsonReader): StudentDTO {
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var middleName: String? = null
        var schoolId: String? = null
        var schoolClassId: String? = null
        var schoolClassDepartmentId: String? = null
        var schoolYearId: String? = null
        var uniqueKey: String? = null
        var created: String? = null
        var relatedWithProfileAt: LocalDateTime? = null
        var userId: String? = null
        // Starts with all 32 bits set; reading key n clears bit n, except key 10, so reading _id
        // gives 0xFFFFFFFE.
        var mask: Int = 0xFFFFFFFF.toInt()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // An explicit JSON null for a required key throws JsonDataException rather than
                // falling back; a repeated key overwrites the earlier value and clears the same
                // bit again.
                0  -> { id = stringAdapter.fromJson(reader)   ?: throw Util.unexpectedNull("id", "_id", reader); mask = mask and 0xFFFFFFFE.toInt() }
                1  -> { firstName = stringAdapter.fromJson(reader)?: throw Util.unexpectedNull("firstName", "firstName", reader); mask = mask and 0xFFFFFFFD.toInt() }
                2  -> { lastName = stringAdapter.fromJson(reader)?: throw Util.unexpectedNull("lastName", "lastName", reader); mask = mask and 0xFFFFFFFB.toInt() }
                3  -> { middleName = stringAdapter.fromJson(reader)?: throw Util.unexpectedNull("middleName", "middleName", reader); mask = mask and 0xFFFFFFF7.toInt() }
                4  -> { schoolId = stringAdapter.fromJson(reader)?: throw Util.unexpectedNull("schoolId", "schoolId", reader); mask = mask and 0xFFFFFFEF.toInt() }
                5  -> { schoolClassId = stringAdapter.fromJson(reader)?: throw Util.unexpectedNull("schoolClassId", "schoolClassId", reader); mask = mask and 0xFFFFFFDF.toInt() }
                6  -> { schoolClassDepartmentId = stringAdapter.fromJson(reader)?: throw Util.unexpectedNull("schoolClassDepartmentId", "schoolClassDepartmentId", reader); mask = mask and 0xFFFFFFBF.toInt() }
                7  -> { schoolYearId = stringAdapter.fromJson(reader)?: throw Util.unexpectedNull("schoolYearId", "schoolYearId", reader); mask = mask and 0xFFFFFF7F.toInt() }
                8  -> { uniqueKey = stringAdapter.fromJson(reader)?: throw Util.unexpectedNull("uniqueKey", "uniqueKey", reader); mask = mask and 0xFFFFFEFF.toInt() }
                9  -> { created = stringAdapter.fromJson(reader)?: throw Util.unexpectedNull("created", "created", reader); mask = mask and 0xFFFFFDFF.toInt() }
                // A null is kept as is and no bit is cleared, so bit 10 stays set whether or not
                // the key appears.
                10  -> { relatedWithProfileAt = nullableLocalDateTimeAdapter.fromJson(reader) }
                11 -> { userId = stringAdapter.fromJson(reader)?: throw Util.unexpectedNull("userId", "userId", reader); mask = mask and 0xFFFFF7FF.toInt() }
            }
        }
        reader.endObject()

        // Clearing bits 0–9 and 11 from all ones leaves 0xFFFFF400, so this branch runs only when
        // all eleven required keys were read, and the !! below cannot fail.
        return if (mask == 0xFFFFF400.toInt()) {
            StudentDTO(
                id!!,
                firstName!!,
                lastName!!,
                middleName!!,
                schoolId!!,
                schoolClassId!!,
                schoolClassDepartmentId!!,
                schoolYearId!!,
                uniqueKey!!,
                created!!,
                relatedWithProfileAt,
                userId!!
            )
        } else {
            // Each missing required key leaves its bit set. The reflective constructor takes the
            // twelve values plus the mask and Moshi's marker class, and getDeclaredConstructor
            // throws NoSuchMethodException if StudentDTO declares no such signature.
            val ctor = constructorRef
                ?: StudentDTO::class.java.getDeclaredConstructor(
                    String::class.java,   // id
                    String::class.java,   // firstName
                    String::class.java,   // lastName
                    String::class.java,   // middleName
                    String::class.java,   // schoolId
                    String::class.java,   // schoolClassId
                    String::class.java,   // schoolClassDepartmentId
                    String::class.java,   // schoolYearId
                    String::class.java,   // uniqueKey
                    String::class.java,   // created
                    LocalDateTime::class.java,//relatedWithProfileAt
                    String::class.java,   // userId
                    Int::class.javaPrimitiveType, // mask
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Missing values go in as null alongside the mask; the trailing null fills the marker
            // parameter.
            ctor.newInstance(
                id,
                firstName,
                lastName,
                middleName,
                schoolId,
                schoolClassId,
                schoolClassDepartmentId,
                schoolYearId,
                uniqueKey,
                created,
                relatedWithProfileAt,
                userId,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: StudentDTO?) {
        // Null is refused here; a caller that must write null has to wrap this adapter with
        // nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // The keys match those read in fromJson, so an object written here reads back with every
        // required bit cleared.
        writer.name("_id"); stringAdapter.toJson(writer, value_.id)
        writer.name("firstName"); stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName"); stringAdapter.toJson(writer, value_.lastName)
        writer.name("middleName"); stringAdapter.toJson(writer, value_.middleName)
        writer.name("schoolId"); stringAdapter.toJson(writer, value_.schoolId)
        writer.name("schoolClassId"); stringAdapter.toJson(writer, value_.schoolClassId)
        writer.name("schoolClassDepartmentId"); stringAdapter.toJson(writer, value_.schoolClassDepartmentId)
        writer.name("schoolYearId"); stringAdapter.toJson(writer, value_.schoolYearId)
        writer.name("uniqueKey"); stringAdapter.toJson(writer, value_.uniqueKey)
        writer.name("created"); stringAdapter.toJson(writer, value_.created)
        writer.name("relatedWithProfileAt"); nullableLocalDateTimeAdapter.toJson(writer, value_.relatedWithProfileAt)
        writer.name("userId"); stringAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }
}
