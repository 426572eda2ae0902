/*
 * Reads and writes LoginRequestDTO as a JSON object whose keys identity, secret and pushData map
 * to username, password and pushData. Both strings share one Moshi String adapter, while pushData
 * goes through a nullable PushDataDTO adapter. fromJson collects fields in any order and skips
 * unknown keys. It builds the DTO only if both credentials were found. toJson writes all three
 * keys in a fixed order.
 */
package com.brameren.luedu.data.models.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class LoginRequestDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginRequestDTO>() {
    /**
     * Index order here decides the when branches: 0 is identity, 1 is secret and 2 is pushData.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identity", "secret", "pushData")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "username")

    private val nullablePushDataDTOAdapter: JsonAdapter<PushDataDTO?> =
        moshi.adapter<PushDataDTO?>(PushDataDTO::class.java, emptySet(), "pushData")

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("LoginRequestDTO").append(')')
        }

    override fun fromJson(reader: JsonReader): LoginRequestDTO {
        var username: String? = null
        var password: String? = null
        var pushData: PushDataDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Repeated keys are not rejected, so a later identity overwrites an earlier
                    // one.
                    username = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("username", "identity", reader)
                }

                1 -> {
                    password = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("password", "secret", reader)
                }

                2 -> {
                    // Unlike the credentials, a null or absent pushData is accepted and leaves the
                    // field null.
                    pushData = nullablePushDataDTOAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing identity or secret throws here; for example, a body with only pushData fails
        // on username first.
        return LoginRequestDTO(
            username = username ?: throw Util.missingProperty("username", "identity",
                reader),
            password = password ?: throw Util.missingProperty("password", "secret",
                reader),
            pushData = pushData
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoginRequestDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identity")
        stringAdapter.toJson(writer, value_.username)
        writer.name("secret")
        stringAdapter.toJson(writer, value_.password)
        writer.name("pushData")
        nullablePushDataDTOAdapter.toJson(writer, value_.pushData)
        writer.endObject()
    }
}
