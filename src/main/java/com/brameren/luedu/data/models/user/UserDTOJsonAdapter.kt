/*
 * Converts UserDTO objects to and from JSON with Moshi, delegating each value to a per-type
 * adapter built once from the supplied Moshi instance. fromJson reads keys in any order into local
 * variables and records in a bit mask which defaultable fields arrived. It then calls the UserDTO
 * constructor directly, or, when some of those fields were absent, calls a synthetic defaults
 * constructor found by reflection and cached in constructorRef. toJson writes the same JSON keys
 * back in a fixed order.
 */
package com.brameren.luedu.data.models.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.brameren.luedu.data.models.school.SchoolClassDTO
import com.brameren.luedu.data.models.school.SchoolClassDepartmentDTO
import com.brameren.luedu.data.models.school.SchoolDTO
import java.lang.reflect.Constructor

class UserDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserDTO>() {
    /**
     * The position of each name is the index selectName returns in fromJson, so reordering this
     * list would shift the when branches. The keys schoolClassDepartmentId, schoolClassId,
     * schoolId and topics feed the properties schoolClassDepartment, schoolClass, school and
     * pushTopics.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "email", "firstName",
        "middleName", "lastName", "username", "relatedWithStudentAt", "schoolClassDepartmentId",
        "schoolClassId", "schoolId", "topics")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "relatedWithStudentAt")

    private val nullableSchoolClassDepartmentDTOAdapter: JsonAdapter<SchoolClassDepartmentDTO?> =
        moshi.adapter(SchoolClassDepartmentDTO::class.java, emptySet(), "schoolClassDepartment")

    private val nullableSchoolClassDTOAdapter: JsonAdapter<SchoolClassDTO?> =
        moshi.adapter(SchoolClassDTO::class.java, emptySet(), "schoolClass")

    private val nullableSchoolDTOAdapter: JsonAdapter<SchoolDTO?> =
        moshi.adapter(SchoolDTO::class.java, emptySet(), "school")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "pushTopics")

    /**
     * Holds the synthetic constructor after its first reflective lookup. Because the field is
     * volatile, a value stored by one thread is visible to others, and concurrent first calls may
     * each look it up and store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UserDTO>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("UserDTO").append(')')
    }


    override fun fromJson(reader: JsonReader): UserDTO {
        var _id: String? = null
        var email: String? = null
        var firstName: String? = null
        var middleName: String? = null
        var lastName: String? = null
        var username: String? = null
        var relatedWithStudentAt: String? = null
        var schoolClassDepartment: SchoolClassDepartmentDTO? = null
        var schoolClass: SchoolClassDTO? = null
        var school: SchoolDTO? = null
        var pushTopics: List<String>? = null
        // Every bit starts set. Reading email, firstName, middleName and lastName clears bits 1 to
        // 4 (values 2, 4, 8, 16), which match their parameter positions. Any bit still set tells
        // the synthetic constructor to use that parameter's declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key missing from options is skipped along with its value, so unknown
                    // fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    _id = stringAdapter.fromJson(reader)
                    // A JSON null throws here, while an absent key is caught only after the loop,
                    // by missingProperty.
                    if (_id == null) throw Util.unexpectedNull("id", "_id", reader)
                }
                1 -> {
                    email = stringAdapter.fromJson(reader)
                    if (email == null) throw Util.unexpectedNull("email", "email", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    firstName = stringAdapter.fromJson(reader)
                    if (firstName == null) throw Util.unexpectedNull("firstName", "firstName",
                        reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    middleName = stringAdapter.fromJson(reader)
                    if (middleName == null) throw Util.unexpectedNull("middleName", "middleName",
                        reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    lastName = stringAdapter.fromJson(reader)
                    if (lastName == null) throw Util.unexpectedNull("lastName", "lastName", reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    username = stringAdapter.fromJson(reader)
                    if (username == null) throw Util.unexpectedNull("username", "username", reader)
                }
                // These fields accept JSON null, and a missing key leaves them null.
                6 -> relatedWithStudentAt = nullableStringAdapter.fromJson(reader)
                7 -> schoolClassDepartment = nullableSchoolClassDepartmentDTOAdapter.fromJson(reader)
                8 -> schoolClass = nullableSchoolClassDTOAdapter.fromJson(reader)
                9 -> school = nullableSchoolDTOAdapter.fromJson(reader)
                10 -> pushTopics = nullableListOfStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // 0xffffffe1 is every bit set except 2, 4, 8 and 16, so this holds only when all four
        // defaultable strings were read. For example, input with email and firstName but no
        // middleName or lastName leaves mask0 at 0xfffffff9 and takes the reflective branch.
        if (mask0 == 0xffffffe1.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return UserDTO(
                id = _id ?: throw Util.missingProperty("id", "_id", reader),
                email = email!!,
                firstName = firstName!!,
                middleName = middleName!!,
                lastName = lastName!!,
                username = username ?: throw Util.missingProperty("username", "username", reader),
                relatedWithStudentAt = relatedWithStudentAt,
                schoolClassDepartment = schoolClassDepartment,
                schoolClass = schoolClass,
                school = school,
                pushTopics = pushTopics
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: UserDTO::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, SchoolClassDepartmentDTO::class.java, SchoolClassDTO::class.java,
                SchoolDTO::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments follow the declared parameter types and end with the mask and a null
            // for the DefaultConstructorMarker slot. Defaultable values that were not read are
            // passed as null, and the constructor replaces them with its defaults.
            return localConstructor.newInstance(
                _id ?: throw Util.missingProperty("id", "_id", reader), email, firstName,
                middleName, lastName, username ?: throw Util.missingProperty("username",
                    "username", reader), relatedWithStudentAt, schoolClassDepartment, schoolClass,
                school, pushTopics, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserDTO?) {
        // Wrapping this adapter with nullSafe() lets callers write a null UserDTO as JSON null
        // instead of reaching this throw.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written under the same JSON names used in options, so fromJson can read back
        // what toJson writes.
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("middleName")
        stringAdapter.toJson(writer, value_.middleName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("relatedWithStudentAt")
        nullableStringAdapter.toJson(writer, value_.relatedWithStudentAt)
        writer.name("schoolClassDepartmentId")
        nullableSchoolClassDepartmentDTOAdapter.toJson(writer, value_.schoolClassDepartment)
        writer.name("schoolClassId")
        nullableSchoolClassDTOAdapter.toJson(writer, value_.schoolClass)
        writer.name("schoolId")
        nullableSchoolDTOAdapter.toJson(writer, value_.school)
        writer.name("topics")
        nullableListOfStringAdapter.toJson(writer, value_.pushTopics)
        writer.endObject()
    }
}
