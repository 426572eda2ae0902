/*
 * Converts QuizBoardDTO to and from JSON through Moshi, with key names matching the property
 * names. fromJson collects the keys in any order and skips unknown ones. It leaves userRanking and
 * userResult null when they are absent or null, but requires topLeaders. toJson writes all three
 * keys and emits JSON null for a missing ranking or result. Nested UserResultPopulateDTO values
 * and the list go through adapters requested from the Moshi instance at construction.
 */
package com.brameren.luedu.data.models.quiz

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class QuizBoardDTOJsonAdapter(moshi: Moshi) : JsonAdapter<QuizBoardDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("userRanking", "userResult", "topLeaders")

    /**
     * javaObjectType requests the boxed Integer type, whose Moshi adapter accepts JSON null, which
     * matches the nullable ranking.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "userRanking")

    private val nullableUserResultPopulateDTOAdapter: JsonAdapter<UserResultPopulateDTO?> = moshi.adapter(UserResultPopulateDTO::class.java, emptySet(), "userResult")

    /**
     * Types.newParameterizedType builds the List<UserResultPopulateDTO> type at runtime, because a
     * Kotlin class literal cannot carry the element type.
     */
    private val listOfUserResultPopulateDTOAdapter: JsonAdapter<List<UserResultPopulateDTO>> = moshi.adapter<List<UserResultPopulateDTO>>(Types.newParameterizedType(List::class.java, UserResultPopulateDTO::class.java), emptySet(), "topLeaders")

    public override fun toString(): String = "GeneratedJsonAdapter(QuizBoardDTO)"

    public override fun fromJson(reader: JsonReader): QuizBoardDTO {
        var userRanking: Int? = null
        var userResult: UserResultPopulateDTO? = null
        var topLeaders: List<UserResultPopulateDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userRanking = nullableIntAdapter.fromJson(reader)
                1 -> userResult = nullableUserResultPopulateDTOAdapter.fromJson(reader)
                // An explicit JSON null for topLeaders fails immediately, unlike the two nullable
                // fields above.
                2 -> topLeaders = listOfUserResultPopulateDTOAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("topLeaders", "topLeaders", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only topLeaders is checked here: for example, an object holding just userRanking 3 fails
        // with missingProperty for topLeaders.
        return QuizBoardDTO(
            userRanking = userRanking,
            userResult = userResult,
            topLeaders = topLeaders ?: throw Util.missingProperty("topLeaders", "topLeaders", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: QuizBoardDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userRanking")
        nullableIntAdapter.toJson(writer, value_.userRanking)
        writer.name("userResult")
        nullableUserResultPopulateDTOAdapter.toJson(writer, value_.userResult)
        writer.name("topLeaders")
        listOfUserResultPopulateDTOAdapter.toJson(writer, value_.topLeaders)
        writer.endObject()
    }
}
