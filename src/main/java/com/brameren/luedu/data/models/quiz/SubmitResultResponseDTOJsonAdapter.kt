/*
 * Converts between JSON and SubmitResultResponseDTO, reading "userResult" through a nested
 * UserResultDTO adapter and "userRanking" through an Int adapter. During reading, a bit mask
 * records which keys were present. When both keys appear, the primary constructor is called
 * directly. When a key is missing, the Kotlin defaults constructor is looked up by reflection and
 * given the mask, so the absent properties take their declared defaults.
 */
package com.brameren.luedu.data.models.quiz

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubmitResultResponseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<SubmitResultResponseDTO>() {

    private val options = JsonReader.Options.of(
        "userResult",
        "userRanking"
    )
    private val userResultDTOAdapter: JsonAdapter<UserResultDTO> = moshi.adapter(UserResultDTO::class.java, emptySet(), "userResult")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "userRanking")

    @Volatile
    private var constructorRef: Constructor<SubmitResultResponseDTO>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SubmitResultResponseDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): SubmitResultResponseDTO? {
        var userResult: UserResultDTO? = null
        // This value is only a placeholder, because when the key is absent its mask bit stays set
        // and the defaults constructor ignores it.
        var userRanking: Int? = 0
        // Every bit starts set, which means "use default". Bit 0 is cleared for userResult and bit
        // 1 for userRanking.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userResult = userResultDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userResult",
                        "userResult",
                        reader
                    )
                    mask = mask and 1.inv()
                }

                1 -> {
                    userRanking = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userRanking",
                        "userRanking",
                        reader
                    )
                    mask = mask and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All properties were present: use the primary constructor; otherwise fall back to the defaults constructor.
        return if (mask == -4) {
            SubmitResultResponseDTO(
                userResult as UserResultDTO,
                userRanking!!
            )
        } else {
            // The Kotlin defaults constructor takes the two properties, the int mask and a marker
            // argument. It is looked up once and cached in constructorRef so that later partial
            // objects skip the reflection.
            val localConstructor: Constructor<SubmitResultResponseDTO> =
                constructorRef ?: SubmitResultResponseDTO::class.java.getDeclaredConstructor(
                    UserResultDTO::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // A missing userResult is passed as null here, and the constructor replaces it with
            // UserResultDTO() because bit 0 is still set.
            localConstructor.newInstance(
                userResult,
                userRanking,
                mask,
                null
            )
        }
    }

    /**
     * A null value throws, and both properties are always written, including default values.
     */
    override fun toJson(writer: JsonWriter, value: SubmitResultResponseDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userResult")
        userResultDTOAdapter.toJson(writer, value.userResult)
        writer.name("userRanking")
        intAdapter.toJson(writer, value.userRanking)
        writer.endObject()
    }
}
