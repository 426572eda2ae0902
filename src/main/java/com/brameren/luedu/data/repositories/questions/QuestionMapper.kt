/*
 * Converts questions, subjects, subject classes, categories and database versions between network
 * DTOs, database rows and domain entities. Each text field is taken from its Cyrillic or Latin
 * variant, chosen by the language LanguageRepository reports at the moment of the call. Linked
 * category, subject and class are found by id through the three DAOs, which are read in full on
 * every lookup. A class row also resolves its own subject, so mapping one question can read the
 * subject table twice. Difficulty comes from a one-letter level code.
 */
package com.brameren.luedu.data.repositories.questions

import com.brameren.luedu.data.db.dao.QuestionCategoriesDao
import com.brameren.luedu.data.db.dao.SubjectClassesDao
import com.brameren.luedu.data.db.dao.SubjectsDao
import com.brameren.luedu.data.db.models.DatabaseVersionDB
import com.brameren.luedu.data.db.models.QuestionCategoryDB
import com.brameren.luedu.data.db.models.QuestionDB
import com.brameren.luedu.data.db.models.SubjectClassDB
import com.brameren.luedu.data.db.models.SubjectDB
import com.brameren.luedu.data.models.question.DatabaseVersionDTO
import com.brameren.luedu.data.models.question.QuestionDTO
import com.brameren.luedu.data.models.question.SubjectClassDTO
import com.brameren.luedu.data.models.question.SubjectDTO
import com.brameren.luedu.domain.entity.language.Language
import com.brameren.luedu.domain.entity.questions.DatabaseVersion
import com.brameren.luedu.domain.entity.questions.Question
import com.brameren.luedu.domain.entity.questions.QuestionCategory
import com.brameren.luedu.domain.entity.questions.QuestionDifficulty
import com.brameren.luedu.domain.entity.questions.Subject
import com.brameren.luedu.domain.entity.questions.SubjectClass
import com.brameren.luedu.domain.repository.LanguageRepository

class QuestionMapper(
    private val questionCategoriesDao: QuestionCategoriesDao,
    private val subjectClassesDao: SubjectClassesDao,
    private val subjectsDao: SubjectsDao,
    private val languageRepository: LanguageRepository
) {
    /**
     * Read on every lookup, so what an import changes in these tables is seen at once. Lookups
     * scan the list read.
     */
    private val allCategories get() = questionCategoriesDao.findAll()
    private val allClasses get() = subjectClassesDao.findAll()
    private val allSubjects get() = subjectsDao.findAll()
    /**
     * Read on each use, so switching language changes the output of later calls but leaves
     * entities that were already built as they are.
     */
    private val language get() = languageRepository.language

    /**
     * With populate false, category, subject and class stay null. With true, each id is looked up,
     * and an empty or unknown id gives null. An unknown level throws IllegalStateException.
     */
    fun questionDTOToEntity(dto: QuestionDTO, populate: Boolean = false): Question {
        // Only LATINICA picks the Latin text; any other language value yields the Cyrillic one.
        val convertTo = { cyl: String, lat: String ->
            if (language == Language.LATINICA) lat else cyl
        }
        val id = dto.id
        val title = convertTo(dto.title, dto.titleLat)
        val correctAnswer = convertTo(dto.correctAnswer, dto.correctAnswerLat)
        val wrongAnswerOne = convertTo(dto.wrongAnswerNumberOne, dto.wrongAnswerNumberOneLat)
        val wrongAnswerTwo = convertTo(dto.wrongAnswerNumberTwo, dto.wrongAnswerNumberTwoLat)
        val category = (if (populate) populateCategory(dto.questionCategoryId) else null)
        val subject = (if (populate) populateSubject(dto.subjectId) else null)
        val subjectClass = (if (populate) populateSubjectClass(dto.subjectClassId) else null)
        val difficulty: QuestionDifficulty = extractDifficulty(dto)

        return Question(
            id,
            title,
            correctAnswer,
            wrongAnswerOne,
            wrongAnswerTwo,
            category,
            subject,
            subjectClass,
            difficulty
        )
    }

    fun questionDBToEntity(questionDB: QuestionDB): Question {
        val convertTo = { cyl: String, lat: String ->
            if (language == Language.LATINICA) lat else cyl
        }
        val id =  questionDB._id
        val title = convertTo(questionDB.title, questionDB.title_lat)
        val correctAnswer = convertTo(questionDB.correctAnswer, questionDB.correctAnswer_lat)
        val wrongAnswerOne = convertTo(questionDB.wrongAnswerNumberOne, questionDB.wrongAnswerNumberOne_lat)
        val wrongAnswerTwo = convertTo(questionDB.wrongAnswerNumberTwo, questionDB.wrongAnswerNumberTwo_lat)
        // Here the ids may be null. A null id skips the lookup, while an empty string reaches
        // populate and also gives null.
        val category = questionDB.categoryId?.let { populateCategory(it) }
        val subject = questionDB.subjectId?.let { populateSubject(it) }
        val subjectClass = questionDB.subjectClassId?.let { populateSubjectClass(it) }
        val difficulty: QuestionDifficulty = extractDifficulty(questionDB)

        return Question(
            id,
            title,
            correctAnswer,
            wrongAnswerOne,
            wrongAnswerTwo,
            category,
            subject,
            subjectClass,
            difficulty
        )
    }

    /**
     * A null DTO maps to null, and a missing searchText becomes an empty string so that Subject
     * always gets a non-null value.
     */
    fun subjectDTOToEntity(dto: SubjectDTO?): Subject? {
        return if (dto == null) null
        else {
            val convertTo = { cyl: String, lat: String ->
                if (language == Language.LATINICA) lat else cyl
            }
            val id = dto.id
            val name = convertTo(dto.name, dto.nameLat)
            val searchText = dto.searchText ?: ""
            Subject(id, name, searchText)
        }
    }

    fun subjectDBToEntity(subjectDB: SubjectDB): Subject {
        val convertTo = { cyl: String, lat: String ->
            if (language == Language.LATINICA) lat else cyl
        }
        val id = subjectDB._id
        val name = convertTo(subjectDB.name, subjectDB.name_lat)
        val searchText = subjectDB.searchText
        return Subject(id, name, searchText)
    }

    /**
     * Category is set to an empty string and is not read from the DTO. The subject must already be
     * stored locally: a null or empty subjectId, or one missing from the subjects table, makes the
     * !! throw NullPointerException.
     */
    fun subjectClassDTOToEntity(dto: SubjectClassDTO): SubjectClass {
        val convertTo = { cyl: String, lat: String ->
            if (language == Language.LATINICA) lat else cyl
        }
        val id = dto.id
        val name = convertTo(dto.name, dto.nameLat)
        val classNumber = dto.classNumber
        val category = ""
        val subject = populateSubject(dto.subjectId!!)!!
        return SubjectClass(id, name, classNumber, category, subject)
    }

    /**
     * An empty id returns null without reading the table. If several rows share an id, the first
     * one in the list read wins.
     */
    private fun populateCategory(categoryId: String): QuestionCategory? {
        return if (categoryId.isNotEmpty()) {
            allCategories.firstOrNull { it._id == categoryId }?.let { questionCategoryDBToEntity(it) }
        } else {
            null
        }
    }

    fun questionCategoryDBToEntity(questionCategoryDb: QuestionCategoryDB): QuestionCategory {
        val convertTo = { cyl: String, lat: String ->
            if (language == Language.LATINICA) lat else cyl
        }
        val id = questionCategoryDb._id
        val categoryName = convertTo(questionCategoryDb.categoryName, questionCategoryDb.categoryName_lat)
        return QuestionCategory(id, categoryName)
    }

    /**
     * Public so that other callers can resolve a subject by id. It follows the same empty-id and
     * first-match rules as populateCategory.
     */
    fun populateSubject(subjectId: String): Subject? {
        return if (subjectId.isNotEmpty()) {
            allSubjects.firstOrNull { it._id == subjectId }?.let { subjectDBToEntity(it) }
        } else {
            null
        }
    }

    /**
     * A found class is passed to subjectClassDBToEntity, which throws if its subject cannot be
     * resolved, so an unknown subject surfaces here as an exception rather than null.
     */
    fun populateSubjectClass(classId: String): SubjectClass? {
        return if (classId.isNotEmpty()) {
            allClasses.firstOrNull { it._id == classId }?.let { subjectClassDBToEntity(it) }
        } else {
            null
        }
    }

    /**
     * The row must have a non-null categoryId and subjectId, and that subject must exist in the
     * subjects table. Otherwise a !! throws NullPointerException.
     */
    fun subjectClassDBToEntity(subjectClassDB: SubjectClassDB): SubjectClass {
        val convertTo = { cyl: String, lat: String ->
            if (language == Language.LATINICA) lat else cyl
        }
        val id = subjectClassDB._id
        val name = convertTo(subjectClassDB.className, subjectClassDB.className_lat)
        val classNumber = subjectClassDB.classNumber
        val category = subjectClassDB.categoryId!!
        val subject = populateSubject(subjectClassDB.subjectId!!)!!
        return SubjectClass(id, name, classNumber, category, subject)
    }

    /**
     * Matching is exact and case-sensitive: "M" gives MEDIUM, but "m", "" or "Medium" all throw.
     */
    private fun extractDifficulty(questionDTO: QuestionDTO) = when (questionDTO.level) {
        "E" -> QuestionDifficulty.EASY
        "M" -> QuestionDifficulty.MEDIUM
        "H" -> QuestionDifficulty.HARD
        else -> error("Unsupported level")
    }

    private fun extractDifficulty(questionDB: QuestionDB) = when (questionDB.level) {
        "E" -> QuestionDifficulty.EASY
        "M" -> QuestionDifficulty.MEDIUM
        "H" -> QuestionDifficulty.HARD
        else -> error("Unsupported level")
    }

    /**
     * DatabaseVersion takes its arguments in the order id, question, category, subject, class,
     * which is not the order of the locals above. Keep that positional order when editing.
     */
    fun databaseVersionDbToEntity(dbo: DatabaseVersionDB): DatabaseVersion {
        val id = dbo._id
        val questionCategoryVersion = dbo.questionCategoryVersion
        val subjectVersion = dbo.subjectVersion
        val subjectClassVersion = dbo.subjectClassVersion
        val questionVersion = dbo.questionVersion
        return DatabaseVersion(id, questionVersion, questionCategoryVersion, subjectVersion, subjectClassVersion)
    }

    /**
     * The DTO's categoryVersion fills the entity's category slot, so a version fetched remotely
     * can be compared field by field with a stored one.
     */
    fun databaseVersionDTOToEntity(dto: DatabaseVersionDTO): DatabaseVersion {
        val id = dto.id
        val questionCategoryVersion = dto.categoryVersion
        val subjectVersion = dto.subjectVersion
        val subjectClassVersion = dto.subjectClassVersion
        val questionVersion = dto.questionVersion
        return DatabaseVersion(id, questionVersion, questionCategoryVersion, subjectVersion, subjectClassVersion)
    }

    /**
     * Mirrors databaseVersionDbToEntity, so mapping an entity to a row and back yields the same
     * five values.
     */
    fun databaseVersionEntityToDb(entity: DatabaseVersion): DatabaseVersionDB {
        val id = entity.id
        val questionCategoryVersion = entity.categoryVersion
        val subjectVersion = entity.subjectVersion
        val subjectClassVersion = entity.subjectClassVersion
        val questionVersion = entity.questionVersion
        return DatabaseVersionDB(id, questionVersion, questionCategoryVersion, subjectVersion, subjectClassVersion)
    }
}
