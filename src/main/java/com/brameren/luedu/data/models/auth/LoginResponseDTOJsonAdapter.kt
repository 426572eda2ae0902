/*
 * Reads and writes LoginResponseDTO as a JSON object holding one user key, whose value is
 * converted by the Moshi adapter for UserDTO. Parsing ignores other keys and fails unless user is
 * present and non-null. Writing emits only the user field.
 */
package com.brameren.luedu.data.models.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.brameren.luedu.data.models.user.UserDTO

@OptIn(ExperimentalStdlibApi::class)
class LoginResponseDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginResponseDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user")

    private val userDTOAdapter: JsonAdapter<UserDTO> = moshi.adapter<UserDTO>(UserDTO::class.java,
        emptySet(), "user")

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("LoginResponseDTO").append(')')
        }

    override fun fromJson(reader: JsonReader): LoginResponseDTO {
        var user: UserDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Parsing of the nested object is handed to the UserDTO adapter, and a null
                    // value throws instead of being stored.
                    user = userDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
                        "user", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent user key throws here, after the object has been closed.
        return LoginResponseDTO(
            user = user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoginResponseDTO?) {
        // Null input is rejected here, so callers that need nullable output must wrap the adapter
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        userDTOAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
