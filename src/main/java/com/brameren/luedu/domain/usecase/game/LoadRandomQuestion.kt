/*
 * Picks one question at random from those the repository returns for a level title and a set of
 * subject class ids.
 */
package com.brameren.luedu.domain.usecase.game

import com.brameren.luedu.domain.entity.game.QuestionLevel
import com.brameren.luedu.domain.entity.questions.Question
import com.brameren.luedu.domain.repository.QuestionsRepository

import io.reactivex.rxjava3.core.Single

class LoadRandomQuestion(private val questionsRepository: QuestionsRepository) {
    operator fun invoke(level: QuestionLevel, subjectClassIds: List<String>): Single<Result<Question>> =
        this.questionsRepository.loadQuestions(level.title, subjectClassIds)
            .map { result ->
                val questions = result.getOrNull()
                // A null or empty list counts as a failure. The repository's own exception is
                // passed on when there is one; otherwise a generic Throwable is created.
                if (!questions.isNullOrEmpty())
                    Result.success(questions.shuffled().take(1).first())
                else Result.failure(result.exceptionOrNull() ?: Throwable("Error loading random question"))
            }
}
