/*
 * Converts TestPopulateDTO to and from JSON with Moshi, mapping the JSON names "_id" and
 * "title_lat" to the properties id and titleLat and giving each property to a sub-adapter resolved
 * once in the constructor. fromJson reads keys in any order into local variables and rejects
 * explicit nulls for non-null properties. It tracks in a bit mask which defaulted properties were
 * present, then builds the object through the primary constructor or through a cached reflective
 * constructor that fills in defaults. toJson writes all seventeen properties in one fixed order.
 * Apart from that constructor cache the adapter keeps no state between calls.
 */
package com.brameren.luedu.data.models.tests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.brameren.luedu.data.models.question.QuestionDTO
import com.brameren.luedu.data.models.question.SubjectClassChapterDTO
import com.brameren.luedu.data.models.question.SubjectClassDTO
import com.brameren.luedu.data.models.question.SubjectDTO
import com.brameren.luedu.data.models.school.SchoolClassDTO
import com.brameren.luedu.data.models.school.SchoolClassDepartmentDTO
import com.brameren.luedu.data.models.school.SchoolDTO
import com.brameren.luedu.data.models.school.SchoolYearDTO
import java.lang.reflect.Constructor
import java.time.LocalDateTime

/**
 * The Moshi instance is used only while the fields below are initialised and is not kept
 * afterwards.
 */
class TestPopulateDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TestPopulateDTO>() {
    /**
     * selectName returns a name's position in this list, so this order must match the branch
     * numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timeLimitForAnswer",
        "questions", "_id", "title", "title_lat", "timeTestScheduled", "subjectId",
        "subjectClassId", "subjectClassChapterId", "schoolId", "schoolClassId",
        "schoolClassDepartmentId", "schoolYearId", "timeTestEnds", "timeTestSubmitEnds",
        "numberOfQuestions", "created")

    /**
     * Shared by timeLimitForAnswer and numberOfQuestions; it returns a nullable Int so fromJson
     * can detect a JSON null and reject it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "timeLimitForAnswer")

    private val listOfQuestionDTOAdapter: JsonAdapter<List<QuestionDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, QuestionDTO::class.java),
            emptySet(), "questions")

    /**
     * Shared by id, title and titleLat.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * Shared by timeTestScheduled, timeTestEnds and timeTestSubmitEnds. Moshi has no built-in
     * LocalDateTime adapter, so the Moshi passed in must have one registered or this lookup throws
     * when the adapter is built.
     */
    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "timeTestScheduled")

    /**
     * This and the next six nested-object adapters accept JSON null, so an explicit null for any
     * of those seven properties just leaves it null.
     */
    private val nullableSubjectDTOAdapter: JsonAdapter<SubjectDTO?> =
        moshi.adapter(SubjectDTO::class.java, emptySet(), "subjectId")

    private val nullableSubjectClassDTOAdapter: JsonAdapter<SubjectClassDTO?> =
        moshi.adapter(SubjectClassDTO::class.java, emptySet(), "subjectClassId")

    private val nullableSubjectClassChapterDTOAdapter: JsonAdapter<SubjectClassChapterDTO?> =
        moshi.adapter(SubjectClassChapterDTO::class.java, emptySet(), "subjectClassChapterId")

    private val nullableSchoolDTOAdapter: JsonAdapter<SchoolDTO?> =
        moshi.adapter(SchoolDTO::class.java, emptySet(), "schoolId")

    private val nullableSchoolClassDTOAdapter: JsonAdapter<SchoolClassDTO?> =
        moshi.adapter(SchoolClassDTO::class.java, emptySet(), "schoolClassId")

    private val nullableSchoolClassDepartmentDTOAdapter: JsonAdapter<SchoolClassDepartmentDTO?>
            = moshi.adapter(SchoolClassDepartmentDTO::class.java, emptySet(),
                "schoolClassDepartmentId")

    private val nullableSchoolYearDTOAdapter: JsonAdapter<SchoolYearDTO?> =
        moshi.adapter(SchoolYearDTO::class.java, emptySet(), "schoolYearId")

    /**
     * Same type as the nullable adapter above, but fromJson checks its result for null because
     * created is non-null.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "created")

    @Volatile
    private var constructorRef: Constructor<TestPopulateDTO>? = null

    /**
     * Capacity 37 is the exact result length: 21 for "GeneratedJsonAdapter(", 15 for the class
     * name and 1 for ')'.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("TestPopulateDTO").append(')')
    }

    /**
     * Reads one JSON object and builds the result only after endObject, so the whole object is
     * consumed first. If a key appears twice, the later value overwrites the earlier one.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): TestPopulateDTO {
        // Starts at 0 rather than null because the reflective constructor takes a primitive int
        // here. When the key is absent, the still-set mask bit makes the constructor use the
        // declared default instead of this 0.
        var timeLimitForAnswer: Int? = 0
        var local_questions: List<QuestionDTO>? = null
        var local_id: String? = null
        var local_title: String? = null
        var local_titleLat: String? = null
        var timeTestScheduled: LocalDateTime? = null
        var local_subjectId: SubjectDTO? = null
        var local_subjectClassId: SubjectClassDTO? = null
        var local_subjectClassChapterId: SubjectClassChapterDTO? = null
        var local_schoolId: SchoolDTO? = null
        var local_schoolClassId: SchoolClassDTO? = null
        var local_schoolClassDepartmentId: SchoolClassDepartmentDTO? = null
        var local_schoolYearId: SchoolYearDTO? = null
        var local_timeTestEnds: LocalDateTime? = null
        var local_timeTestSubmitEnds: LocalDateTime? = null
        // Starts at 0 for the same reason as timeLimitForAnswer: the mask bit, not this value,
        // decides what the object gets.
        var numberOfQuestions: Int? = 0
        var local_created: LocalDateTime? = null
        // Starts with all 32 bits set. Reading a key clears one bit: bit 0 for timeLimitForAnswer,
        // bits 1 to 4 for questions, id, title and titleLat, and bit 15 for numberOfQuestions. No
        // other bit is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means the name is not in options. Both the name and its value must be
                    // skipped to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    timeLimitForAnswer = intAdapter.fromJson(reader)
                    if (timeLimitForAnswer == null) {
                        // An explicit JSON null for a non-null property is an error, not a request
                        // for the default value.
                        throw Util.unexpectedNull("timeLimitForAnswer",
                            "timeLimitForAnswer", reader)
                    }

                    // 0xfffffffe is all ones except the lowest bit, so this clears only bit 0.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    local_questions = listOfQuestionDTOAdapter.fromJson(reader)
                    if (local_questions == null) {
                        throw Util.unexpectedNull("questions", "questions", reader)
                    }

                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    local_id = stringAdapter.fromJson(reader)
                    if (local_id == null) {
                        throw Util.unexpectedNull("id", "_id", reader)
                    }

                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    local_title = stringAdapter.fromJson(reader)
                    if (local_title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }

                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    local_titleLat = stringAdapter.fromJson(reader)
                    if (local_titleLat == null) {
                        throw Util.unexpectedNull("titleLat", "title_lat", reader)
                    }

                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // No mask bit is kept here: an absent key and an explicit null both leave the
                    // property null.
                    timeTestScheduled = nullableLocalDateTimeAdapter.fromJson(reader)
                }
                6 -> {
                    local_subjectId = nullableSubjectDTOAdapter.fromJson(reader)
                }
                7 -> {
                    local_subjectClassId = nullableSubjectClassDTOAdapter.fromJson(reader)
                }
                8 -> {
                    local_subjectClassChapterId =
                        nullableSubjectClassChapterDTOAdapter.fromJson(reader)

                }
                9 -> {
                    local_schoolId = nullableSchoolDTOAdapter.fromJson(reader)
                }
                10 -> {
                    local_schoolClassId = nullableSchoolClassDTOAdapter.fromJson(reader)
                }
                11 -> {
                    local_schoolClassDepartmentId =
                        nullableSchoolClassDepartmentDTOAdapter.fromJson(reader)
                }
                12 -> {
                    local_schoolYearId = nullableSchoolYearDTOAdapter.fromJson(reader)
                }
                13 -> {
                    local_timeTestEnds = nullableLocalDateTimeAdapter.fromJson(reader)
                }
                14 -> {
                    local_timeTestSubmitEnds = nullableLocalDateTimeAdapter.fromJson(reader)
                }
                15 -> {
                    numberOfQuestions = intAdapter.fromJson(reader)
                    if (numberOfQuestions == null) {
                        throw Util.unexpectedNull("numberOfQuestions",
                            "numberOfQuestions", reader)
                    }

                    // 0xffff7fff clears bit 15, which is the position of numberOfQuestions as the
                    // sixteenth constructor parameter.
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    // created clears no mask bit, so a missing key is detected only when the
                    // object is constructed below.
                    local_created = localDateTimeAdapter.fromJson(reader)
                    if (local_created == null) {
                        throw Util.unexpectedNull("created", "created", reader)
                    }

                }
            }
        }
        reader.endObject()
        // Every property with a default value was present, so the primary constructor can be used
        if (mask0 == 0xffff7fe0.toInt()) {
            // Example: with all six defaulted keys read, mask0 is 0xffffffff with bits 0 to 4 and
            // 15 cleared, giving 0xffff7fe0. Each cleared bit means that variable was assigned a
            // non-null value, so the !! checks hold. A missing created still throws
            // missingProperty.
            return TestPopulateDTO(
                timeLimitForAnswer = timeLimitForAnswer!!,
                questions = local_questions!!,
                id = local_id!!,
                title = local_title!!,
                titleLat = local_titleLat!!,
                timeTestScheduled = timeTestScheduled,
                subjectId = local_subjectId,
                subjectClassId = local_subjectClassId,
                subjectClassChapterId = local_subjectClassChapterId,
                schoolId = local_schoolId,
                schoolClassId = local_schoolClassId,
                schoolClassDepartmentId = local_schoolClassDepartmentId,
                schoolYearId = local_schoolYearId,
                timeTestEnds = local_timeTestEnds,
                timeTestSubmitEnds = local_timeTestSubmitEnds,
                numberOfQuestions = numberOfQuestions!!,
                created = local_created ?: throw Util.missingProperty("created", "created",
                    reader),
            )
        } else {
            // Example: if only questions is absent, bit 1 stays set and mask0 is 0xffff7fe2, so
            // this branch runs.
            var localConstructor: Constructor<TestPopulateDTO>? = constructorRef
            if (localConstructor == null) {
                // Looks up Kotlin's synthetic default-argument constructor: the seventeen property
                // types, then an int mask, then the DefaultConstructorMarker. The lookup throws if
                // TestPopulateDTO's constructor parameters differ from this list.
                localConstructor = TestPopulateDTO::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                            List::class.java, String::class.java, String::class.java, String::class.java,
                            LocalDateTime::class.java, SubjectDTO::class.java, SubjectClassDTO::class.java,
                            SubjectClassChapterDTO::class.java, SchoolDTO::class.java, SchoolClassDTO::class.java,
                            SchoolClassDepartmentDTO::class.java, SchoolYearDTO::class.java, LocalDateTime::class.java,
                            LocalDateTime::class.java, Int::class.javaPrimitiveType, LocalDateTime::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Passes mask0 so that each still-set bit makes the constructor compute that
            // parameter's default, and passes null for the marker. Absent nullable properties have
            // no bit and are passed as null. A missing created throws before the call is made.
            return localConstructor.newInstance(timeLimitForAnswer, local_questions, local_id, local_title,
                local_titleLat, timeTestScheduled, local_subjectId, local_subjectClassId,
                local_subjectClassChapterId, local_schoolId, local_schoolClassId, local_schoolClassDepartmentId,
                local_schoolYearId, local_timeTestEnds, local_timeTestSubmitEnds, numberOfQuestions,
                local_created ?: throw Util.missingProperty("created", "created", reader), mask0
                , null)
        }
    }

    /**
     * Writes every property under the same names and in the same order as options. Output written
     * here and read back by fromJson therefore has all six defaulted keys and takes the
     * primary-constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: TestPopulateDTO?) {
        // A null top-level value is rejected; wrapping this adapter with nullSafe() is how a null
        // gets written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("timeLimitForAnswer")
        intAdapter.toJson(writer, value_.timeLimitForAnswer)
        writer.name("questions")
        listOfQuestionDTOAdapter.toJson(writer, value_.questions)
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("title_lat")
        stringAdapter.toJson(writer, value_.titleLat)
        writer.name("timeTestScheduled")
        nullableLocalDateTimeAdapter.toJson(writer, value_.timeTestScheduled)
        writer.name("subjectId")
        nullableSubjectDTOAdapter.toJson(writer, value_.subjectId)
        writer.name("subjectClassId")
        nullableSubjectClassDTOAdapter.toJson(writer, value_.subjectClassId)
        writer.name("subjectClassChapterId")
        nullableSubjectClassChapterDTOAdapter.toJson(writer, value_.subjectClassChapterId)
        writer.name("schoolId")
        nullableSchoolDTOAdapter.toJson(writer, value_.schoolId)
        writer.name("schoolClassId")
        nullableSchoolClassDTOAdapter.toJson(writer, value_.schoolClassId)
        writer.name("schoolClassDepartmentId")
        nullableSchoolClassDepartmentDTOAdapter.toJson(writer,
            value_.schoolClassDepartmentId)
        writer.name("schoolYearId")
        nullableSchoolYearDTOAdapter.toJson(writer, value_.schoolYearId)
        writer.name("timeTestEnds")
        nullableLocalDateTimeAdapter.toJson(writer, value_.timeTestEnds)
        writer.name("timeTestSubmitEnds")
        nullableLocalDateTimeAdapter.toJson(writer, value_.timeTestSubmitEnds)
        writer.name("numberOfQuestions")
        intAdapter.toJson(writer, value_.numberOfQuestions)
        writer.name("created")
        // created goes through the non-null adapter, which matches the non-null check applied on
        // read.
        localDateTimeAdapter.toJson(writer, value_.created)
        writer.endObject()
    }
}
