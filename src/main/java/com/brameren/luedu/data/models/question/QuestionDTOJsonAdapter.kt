/*
 * Converts QuestionDTO to and from a flat JSON object of fourteen string fields, mapping JSON keys
 * such as "_id", "categoryId" and the "_lat" variants to the DTO's properties. Reading fills local
 * variables key by key and clears one bit per key in an int mask. The mask then picks direct
 * construction when every key was seen, or a reflective constructor that receives the mask
 * otherwise. That constructor is looked up once and cached. Writing emits all fourteen keys in a
 * fixed order, sharing the single String adapter used for reading.
 */
package com.brameren.luedu.data.models.question

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuestionDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuestionDTO>() {
    /**
     * The index of each name here is the number that selectName returns, so the order must match
     * the when-branches in fromJson (0 is "_id" through 13 is "wrongAnswerNumberTwo_lat").
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "_id",
            "title",
            "title_lat",
            "level",
            "subjectId",
            "subjectClassId",
            "subjectClassChapterId",
            "categoryId",
            "correctAnswer",
            "correctAnswer_lat",
            "wrongAnswerNumberOne",
            "wrongAnswerNumberOne_lat",
            "wrongAnswerNumberTwo",
            "wrongAnswerNumberTwo_lat",
        )

    /**
     * One non-null String adapter serves every field in both directions; "id" is only the property
     * name Moshi passes along with the adapter request.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    @Volatile
    private var constructorRef: Constructor<QuestionDTO>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"QuestionDTO"})"

    /**
     * Unknown keys are ignored, a JSON null for any known key throws, and a repeated key keeps its
     * last value.
     */
    override fun fromJson(reader: JsonReader): QuestionDTO? {
        var id: String? = null
        var title: String? = null
        var titleLat: String? = null
        var level: String? = null
        var subjectId: String? = null
        var subjectClassId: String? = null
        var subjectClassChapterId: String? = null
        var questionCategoryId: String? = null
        var correctAnswer: String? = null
        var correctAnswerLat: String? = null
        var wrongAnswerNumberOne: String? = null
        var wrongAnswerNumberOneLat: String? = null
        var wrongAnswerNumberTwo: String? = null
        var wrongAnswerNumberTwoLat: String? = null
        // Starts with all bits set; bit n is cleared when the key at options index n is read, so a
        // bit still set marks a missing key.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns -1 for a name not in options, otherwise its index.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its whole value, including nested objects or arrays, are
                    // consumed so the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Util.unexpectedNull builds an exception naming both the property "id" and
                    // the JSON key "_id" along with the reader's path.
                    id =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id",
                            "_id",
                            reader,
                        )
                    // Clears bit 0 (0x1); each later branch clears the next bit, up to 0x2000 for
                    // index 13.
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    title =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "title",
                            "title",
                            reader,
                        )
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    titleLat =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "titleLat",
                            "title_lat",
                            reader,
                        )
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    level =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "level",
                            "level",
                            reader,
                        )
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    subjectId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "subjectId",
                            "subjectId",
                            reader,
                        )
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    subjectClassId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "subjectClassId",
                            "subjectClassId",
                            reader,
                        )
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    subjectClassChapterId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "subjectClassChapterId",
                            "subjectClassChapterId",
                            reader,
                        )
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    // The JSON key "categoryId" fills the property questionCategoryId, so the
                    // names differ here.
                    questionCategoryId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "questionCategoryId",
                            "categoryId",
                            reader,
                        )
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    correctAnswer =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "correctAnswer",
                            "correctAnswer",
                            reader,
                        )
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    correctAnswerLat =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "correctAnswerLat",
                            "correctAnswer_lat",
                            reader,
                        )
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    wrongAnswerNumberOne =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "wrongAnswerNumberOne",
                            "wrongAnswerNumberOne",
                            reader,
                        )
                    mask = mask and 0x400.inv()
                }

                11 -> {
                    wrongAnswerNumberOneLat =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "wrongAnswerNumberOneLat",
                            "wrongAnswerNumberOne_lat",
                            reader,
                        )
                    mask = mask and 0x800.inv()
                }

                12 -> {
                    wrongAnswerNumberTwo =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "wrongAnswerNumberTwo",
                            "wrongAnswerNumberTwo",
                            reader,
                        )
                    mask = mask and 0x1000.inv()
                }

                13 -> {
                    wrongAnswerNumberTwoLat =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "wrongAnswerNumberTwoLat",
                            "wrongAnswerNumberTwo_lat",
                            reader,
                        )
                    mask = mask and 0x2000.inv()
                }
            }
        }
        // Consumes the closing brace; this throws if the reader is not at the object's end.
        reader.endObject()
        // -16384 is -1 with its low fourteen bits cleared, so the values are equal only when all
        // fourteen keys were read. Example: if "level" is absent, bit 0x8 stays set, the mask is
        // -16376, and the else branch runs.
        if (mask == -16384) {
            // Each cast succeeds here because every cleared bit means that variable was assigned a
            // non-null string.
            return QuestionDTO(
                id = id as String,
                title = title as String,
                titleLat = titleLat as String,
                level = level as String,
                subjectId = subjectId as String,
                subjectClassId = subjectClassId as String,
                subjectClassChapterId = subjectClassChapterId as String,
                questionCategoryId = questionCategoryId as String,
                correctAnswer = correctAnswer as String,
                correctAnswerLat = correctAnswerLat as String,
                wrongAnswerNumberOne = wrongAnswerNumberOne as String,
                wrongAnswerNumberOneLat = wrongAnswerNumberOneLat as String,
                wrongAnswerNumberTwo = wrongAnswerNumberTwo as String,
                wrongAnswerNumberTwoLat = wrongAnswerNumberTwoLat as String,
            )
        } else {
            // Looks up the Kotlin defaults constructor: the fourteen strings, an int mask and a
            // marker parameter. For each set mask bit it uses the class's default value for that
            // parameter instead of the passed null.
            val localConstructor: Constructor<QuestionDTO> =
                this.constructorRef ?: QuestionDTO::class.java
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
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // The missing fields are passed as null together with the mask; the trailing null
            // fills the marker parameter.
            return localConstructor.newInstance(
                id,
                title,
                titleLat,
                level,
                subjectId,
                subjectClassId,
                subjectClassChapterId,
                questionCategoryId,
                correctAnswer,
                correctAnswerLat,
                wrongAnswerNumberOne,
                wrongAnswerNumberOneLat,
                wrongAnswerNumberTwo,
                wrongAnswerNumberTwoLat,
                mask,
                null,
            )
        }
    }

    /**
     * Writes every property, so the output always has all fourteen keys, in the same order as
     * options.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: QuestionDTO?,
    ) {
        // This adapter does not write JSON null itself; a nullable value needs the nullSafe()
        // wrapper, as the message states.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(
            writer,
            value_.id,
        )
        writer.name("title")
        stringAdapter.toJson(
            writer,
            value_.title,
        )
        // Each "_lat" key is written from its matching Lat property, the reverse of the mapping
        // used by fromJson.
        writer.name("title_lat")
        stringAdapter.toJson(
            writer,
            value_.titleLat,
        )
        writer.name("level")
        stringAdapter.toJson(
            writer,
            value_.level,
        )
        writer.name("subjectId")
        stringAdapter.toJson(
            writer,
            value_.subjectId,
        )
        writer.name("subjectClassId")
        stringAdapter.toJson(
            writer,
            value_.subjectClassId,
        )
        writer.name("subjectClassChapterId")
        stringAdapter.toJson(
            writer,
            value_.subjectClassChapterId,
        )
        // Written under "categoryId" so the output can be read back by fromJson, which expects
        // that key.
        writer.name("categoryId")
        stringAdapter.toJson(
            writer,
            value_.questionCategoryId,
        )
        writer.name("correctAnswer")
        stringAdapter.toJson(
            writer,
            value_.correctAnswer,
        )
        writer.name("correctAnswer_lat")
        stringAdapter.toJson(
            writer,
            value_.correctAnswerLat,
        )
        writer.name("wrongAnswerNumberOne")
        stringAdapter.toJson(
            writer,
            value_.wrongAnswerNumberOne,
        )
        writer.name("wrongAnswerNumberOne_lat")
        stringAdapter.toJson(
            writer,
            value_.wrongAnswerNumberOneLat,
        )
        writer.name("wrongAnswerNumberTwo")
        stringAdapter.toJson(
            writer,
            value_.wrongAnswerNumberTwo,
        )
        writer.name("wrongAnswerNumberTwo_lat")
        stringAdapter.toJson(
            writer,
            value_.wrongAnswerNumberTwoLat,
        )
        // Closes the object opened by beginObject; the two calls must stay paired or the writer
        // throws.
        writer.endObject()
    }
}
