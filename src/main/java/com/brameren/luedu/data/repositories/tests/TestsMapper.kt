/*
 * Converts test-related DTOs from the network layer into domain entities. It picks the Latin or
 * default title according to the language currently held by LanguageRepository. List responses are
 * split by TestState into active or completed test entities. The "Populate" DTOs carry nested
 * objects, which are either reduced to their ids or mapped through QuestionMapper. Result DTOs
 * become TestResult values whose answers are graded by a prefix check on the submitted key, and
 * whose creation time is formatted into a string.
 */
package com.brameren.luedu.data.repositories.tests

import com.brameren.luedu.AppConstants
import com.brameren.luedu.core.extensions.toTimeStamp
import com.brameren.luedu.data.models.tests.AnswerDTO
import com.brameren.luedu.data.models.tests.AnswerPopulateDTO
import com.brameren.luedu.data.models.tests.TestDTO
import com.brameren.luedu.data.models.tests.TestPopulateDTO
import com.brameren.luedu.data.models.tests.TestResultDTO
import com.brameren.luedu.data.models.tests.TestResultPopulateDTO
import com.brameren.luedu.data.models.tests.TestsListResponseDTO
import com.brameren.luedu.data.repositories.questions.QuestionMapper
import com.brameren.luedu.domain.entity.language.Language
import com.brameren.luedu.domain.entity.questions.Answer
import com.brameren.luedu.domain.entity.test.Test
import com.brameren.luedu.domain.entity.test.TestListResponse
import com.brameren.luedu.domain.entity.test.TestResult
import com.brameren.luedu.domain.repository.LanguageRepository
import com.brameren.luedu.ui.tests.TestState

class TestsMapper(
    private val questionMapper: QuestionMapper, private val languageRepository: LanguageRepository
) {

    /**
     * This getter is read on every access, so each mapping uses the language selected at that
     * moment rather than one fixed when the mapper was built.
     */
    private val language: Language
        get() = languageRepository.language

    fun testListDTOToEntity(state: TestState, dto: TestsListResponseDTO): TestListResponse {
        // Only ACTIVE produces ActiveTest items; every other TestState maps the same DTOs to
        // CompletedTest.
        val data = if (state == TestState.ACTIVE) {
            dto.data.map { testDTOToActiveEntity(it) }
        } else {
            dto.data.map { testDTOToCompletedEntity(it) }
        }
        return TestListResponse(data)
    }

    fun testDTOToActiveEntity(testDTO: TestDTO) = Test.ActiveTest(
        testDTO.id,
        if (language == Language.LATINICA) testDTO.titleLat else testDTO.title,
        testDTO.subjectId?.let { questionMapper.populateSubject(it) },
        testDTO.subjectClassId?.let { questionMapper.populateSubjectClass(it) },
        testDTO.subjectClassChapterId,
        testDTO.schoolId,
        testDTO.schoolClassId,
        testDTO.schoolClassDepartmentId,
        testDTO.timeTestScheduled,
        testDTO.timeTestEnds
    )

    /**
     * Unlike the list form, the school and chapter fields here are nested objects, and only their
     * ids are kept. subjectId is mapped without a null check, while the other nested fields fall
     * back to null when absent.
     */
    fun testDTOPopulateToActiveEntity(testDTO: TestPopulateDTO) = Test.ActiveTestPopulate(
        testDTO.id,
        if (language == Language.LATINICA) testDTO.titleLat else testDTO.title,
        questionMapper.subjectDTOToEntity(testDTO.subjectId),
        testDTO.subjectClassId?.let { questionMapper.subjectClassDTOToEntity(it) },
        testDTO.subjectClassChapterId?.id,
        testDTO.schoolId?.id,
        testDTO.schoolClassId?.id,
        testDTO.schoolClassDepartmentId?.id,
        testDTO.timeTestScheduled,
        testDTO.timeTestEnds,
        testDTO.questions.map { questionMapper.questionDTOToEntity(it) },
        testDTO.timeLimitForAnswer
    )

    fun testDTOToCompletedEntity(testDTO: TestDTO) = Test.CompletedTest(
        testDTO.id,
        if (language == Language.LATINICA) testDTO.titleLat else testDTO.title,
        testDTO.subjectId?.let { questionMapper.populateSubject(it) },
        testDTO.subjectClassId?.let { questionMapper.populateSubjectClass(it) },
        testDTO.subjectClassChapterId,
        testDTO.schoolId,
        testDTO.schoolClassId,
        testDTO.schoolClassDepartmentId,
        testDTO.timeTestScheduled,
        testDTO.timeTestEnds,
        0.0f
    )

    /**
     * The plain result DTO supplies ids only. The first field, which the populate variant fills
     * with the test title, is left empty. Subject and class are resolved through populateSubject
     * and populateSubjectClass, and a missing creation time becomes an empty string.
     */
    fun testResultDTOToEntity(testResultDTO: TestResultDTO) = TestResult(
        "",
        questionMapper.populateSubject(testResultDTO.subjectId),
        questionMapper.populateSubjectClass(testResultDTO.subjectClassId),
        testResultDTO.answers.map { answerDTOtoEntity(it) },
        testResultDTO.created?.toTimeStamp() ?: ""
    )

    // An answer counts as correct when the submitted key starts with "correctAnswer"
    fun answerDTOtoEntity(answerDTO: AnswerDTO) = Answer(
        answerDTO.questionId,
        null,
        answerDTO.submittedAnswer,
        answerDTO.submittedAnswer.startsWith("correctAnswer")
    )

    /**
     * Mirrors testResultDTOToEntity for the nested form. The title comes from the embedded test
     * object, and the subject class may be null. The creation time is formatted with
     * AppConstants.TIMESTAMP_FORMAT instead of the toTimeStamp extension.
     */
    fun testResultDTOToEntityPopulate(testResultDTO: TestResultPopulateDTO) = TestResult(
        if (language == Language.LATINICA) testResultDTO.testId.titleLat else testResultDTO.testId.title,
        questionMapper.subjectDTOToEntity(testResultDTO.subjectId),
        testResultDTO.subjectClassId?.let { questionMapper.subjectClassDTOToEntity(it) },
        testResultDTO.answers.map { answerDTOtoEntityPopulate(it) },
        testResultDTO.created?.let { AppConstants.TIMESTAMP_FORMAT.format(it) } ?: ""
    )

    /**
     * Correctness uses the same prefix rule as answerDTOtoEntity. The question id is read from the
     * nested question object.
     */
    fun answerDTOtoEntityPopulate(answerDTO: AnswerPopulateDTO) = Answer(
        answerDTO.questionId.id,
        questionMapper.questionDTOToEntity(answerDTO.questionId, false),
        answerDTO.submittedAnswer,
        answerDTO.submittedAnswer.startsWith("correctAnswer")
    )
}
