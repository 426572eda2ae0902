/*
 * Converts between JSON objects shaped like `{"data": [...], "count": N}` and QuizListResponseDTO,
 * mapping "data" to its items property and "count" to its total property. Field names are matched
 * through a precomputed options table, the quiz list goes to a List<QuizDTO> adapter taken from
 * Moshi, and the count goes to an Int adapter. Reading collects both values first and builds the
 * DTO only after the object closes.
 */
package com.brameren.luedu.data.models.quiz

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * QuizListResponseDTO adapter.
 *
 * Reads and writes `{"data": [{quiz_obj}, ...], "count": N}`; both fields are required.
 */
class QuizListResponseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<QuizListResponseDTO>() {

    /**
     * The index selectName returns follows this order: 0 is "data" and 1 is "count", and the when
     * branches in fromJson depend on it.
     */
    private val options = JsonReader.Options.of("data", "count")

    private val listOfQuizDTOAdapter: JsonAdapter<List<QuizDTO>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, QuizDTO::class.java),
        emptySet(),
        "items"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("QuizListResponseDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): QuizListResponseDTO? {
        var quizzes: List<QuizDTO>? = null
        var total: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { // data
                    // An explicit JSON null fails here at once. If "data" appears more than once,
                    // the last value wins because each read overwrites the variable.
                    quizzes = listOfQuizDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "items",
                        "data",
                        reader
                    )
                }
                1 -> { // count
                    total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "total",
                        "count",
                        reader
                    )
                }
                -1 -> {
                    // Names outside the options table (selectName returns -1) are skipped together
                    // with their whole value, so extra server fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This check runs only after endObject, so a key that never appeared throws
        // missingProperty, which is a different error from the unexpectedNull thrown for a present
        // null.
        return QuizListResponseDTO(
            quizzes ?: throw Util.missingProperty("items", "data", reader),
            total ?: throw Util.missingProperty("total", "count", reader)
        )
    }

    /**
     * A null value throws here instead of writing JSON null; the output always has "data" first
     * and then "count".
     */
    override fun toJson(writer: JsonWriter, value: QuizListResponseDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfQuizDTOAdapter.toJson(writer, value.items)
        writer.name("count")
        intAdapter.toJson(writer, value.total)
        writer.endObject()
    }
}
