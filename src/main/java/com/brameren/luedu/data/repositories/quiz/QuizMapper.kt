/*
 * Converts quiz DTOs from the network layer into domain entities and picks localized text from the
 * current app language. List items become open quizzes that carry only question ids, while
 * populated quizzes also map their full questions through QuestionMapper. Board data is split into
 * the top leaders and the current player's optional ranking, and each player's display name falls
 * back from the full name to the username.
 */
package com.brameren.luedu.data.repositories.quiz

import com.brameren.luedu.core.extensions.isNotNullNorEmpty
import com.brameren.luedu.data.models.quiz.QuizBoardDTO
import com.brameren.luedu.data.models.quiz.QuizDTO
import com.brameren.luedu.data.models.quiz.QuizListResponseDTO
import com.brameren.luedu.data.models.quiz.QuizPopulateDTO
import com.brameren.luedu.data.models.quiz.SubmitResultResponseDTO
import com.brameren.luedu.data.models.quiz.UserResultPopulateDTO
import com.brameren.luedu.data.models.user.UserDTO
import com.brameren.luedu.data.repositories.questions.QuestionMapper
import com.brameren.luedu.domain.entity.language.Language
import com.brameren.luedu.domain.entity.quiz.PlayerRanking
import com.brameren.luedu.domain.entity.quiz.PlayerScore
import com.brameren.luedu.domain.entity.quiz.Quiz
import com.brameren.luedu.domain.entity.quiz.QuizBoard
import com.brameren.luedu.domain.entity.quiz.QuizListResponse
import com.brameren.luedu.domain.entity.quiz.QuizResult
import com.brameren.luedu.domain.repository.LanguageRepository

class QuizMapper(
    private val questionMapper: QuestionMapper,
    private val languageRepository: LanguageRepository
) {

    /**
     * The language is read from the repository on every access, so each mapping uses whatever
     * language is set at that moment.
     */
    private val language: Language
        get() = languageRepository.language

    fun quizListDTOToEntity(quizListResponseDTO: QuizListResponseDTO): QuizListResponse {
        return QuizListResponse(quizListResponseDTO.items.map { quizDTOToEntity(it) })
    }

    /**
     * List entries carry no question bodies, so questions stays empty and only the ids are kept.
     * The subject name comes from QuestionMapper by id and becomes an empty string when no subject
     * is found.
     */
    fun quizDTOToEntity(quizDTO: QuizDTO): Quiz.OpenQuiz = with(quizDTO) {
        Quiz.OpenQuiz(
            id = id,
            name = if (language == Language.LATINICA) titleLat else title,
            subjectId = subjectId,
            subjectName = questionMapper.populateSubject(subjectId)?.name.orEmpty(),
            subjectClassId = subjectClassId,
            questions = listOf(),
            questionIds = questionIds,
            timeToRespondInSec = timeToRespond,
            position = 0
        )
    }

    /**
     * Both questions and questionIds come from the same nested list, so they have the same order
     * and size, and both are empty when the DTO has no questions.
     */
    fun quizPopulateDTOToEntity(quizDTO: QuizPopulateDTO): Quiz.OpenQuiz = with(quizDTO) {
        Quiz.OpenQuiz(
            id = id,
            name = if (language == Language.LATINICA) titleLat else title,
            subjectId = subject?.id.orEmpty(),
            subjectName = subject?.run { if (language == Language.LATINICA) nameLat else name }.orEmpty(),
            subjectClassId = subjectClass?.id.orEmpty(),
            questions = quizDTO.questions?.map { questionMapper.questionDTOToEntity(it) }
                .orEmpty(),
            questionIds = quizDTO.questions?.map { it.id }.orEmpty(),
            timeToRespondInSec = timeToRespond,
            position = 0
        )
    }

    fun quizBoardDTOToEntity(quizBoardDTO: QuizBoardDTO): QuizBoard {
        return QuizBoard(
            playerRanking = extractPlayerRanking(quizBoardDTO),
            topScores = quizBoardDTO.topLeaders.map { it.toEntity() }
        )
    }

    fun quizResultDTOToEntity(dto: SubmitResultResponseDTO): QuizResult {
        return QuizResult(
            points = dto.userResult.pointsWon,
            maxPoints = dto.userResult.maxQuizPointsWon,
            numPlayed = dto.userResult.numberOfTimesQuizPlayed,
            userRanking = dto.userRanking
        )
    }

    /**
     * A ranking is built only when the board has both the user's rank and the user's result; if
     * either one is missing the player section is null.
     */
    private fun extractPlayerRanking(quizBoardDTO: QuizBoardDTO): PlayerRanking? {
        val playerRanking = quizBoardDTO.userRanking
        val playerResult = quizBoardDTO.userResult
        if (playerRanking != null && playerResult != null) {
            return PlayerRanking(
                ranking = playerRanking,
                playerScore = playerResult.toEntity()
            )
        }

        return null
    }

    /**
     * Leaderboard entries carry no rank of their own, so userRanking is set to 0 here.
     */
    private fun UserResultPopulateDTO.toEntity(): PlayerScore {
        return PlayerScore(
            id = this.id,
            name = this.user.extractFullName(),
            quizResult = QuizResult(
                points = this.pointsWon,
                maxPoints = this.maxQuizPointsWon,
                numPlayed = this.numberOfTimesQuizPlayed,
                userRanking = 0
            )
        )
    }

    /**
     * Blank or null name parts are dropped before joining, so a user with only a first name gets
     * that name alone and no trailing space. If both parts are missing, the username is used
     * instead.
     */
    private fun UserDTO.extractFullName(): String {
        val name = listOf(firstName, lastName)
            .filter { it.isNotNullNorEmpty() }
            .joinToString(separator = " ")

        return if (name.isNotEmpty()) {
            name
        } else {
            username
        }
    }
}
