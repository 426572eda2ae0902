/*
 * Builds the category tree for game setup by zipping two repository loads, so both must emit
 * before any mapping happens. Each question category gets the subject classes carrying its id,
 * grouped into grades by class number, and each grade lists its subjects alphabetically. Failures
 * come back as a failed Result rather than as an error signal.
 */
package com.brameren.luedu.domain.usecase.game

import com.brameren.luedu.domain.entity.game.GameCategory
import com.brameren.luedu.domain.entity.game.GameGrade
import com.brameren.luedu.domain.entity.game.GameSubject
import com.brameren.luedu.domain.entity.questions.SubjectClass
import com.brameren.luedu.domain.repository.QuestionsRepository

import io.reactivex.rxjava3.core.Single

class LoadAllCategories(private val questionsRepository: QuestionsRepository) {
    operator fun invoke(): Single<Result<List<GameCategory>>> {
        // Single.zip waits for both Singles; if either emits an error signal instead of a Result,
        // the zipped Single errors and the combiner never runs.
        return Single.zip(
            questionsRepository.loadQuestionCategories(),
            questionsRepository.loadSubjectClasses()
        ) { allCategoriesResult, allSubjectsClassesResult ->
            if (allCategoriesResult.isSuccess && allSubjectsClassesResult.isSuccess) {
                val allCategories = allCategoriesResult.getOrNull() ?: listOf()
                val allSubjectClasses = allSubjectsClassesResult.getOrNull() ?: listOf()
                // Any exception thrown while building the categories becomes a failed Result
                // instead of escaping the combiner.
                try {
                    val categories = allCategories.map { category ->
                        GameCategory(
                            category.id,
                            category.name,
                            allSubjectClasses
                                .filterByCategory(category.id)
                                .toGameGrade()
                        )
                    }
                    Result.success(categories)
                } catch (e: Exception) {
                    Result.failure(e)
                }
            } else {
                // Joins the non-empty failure messages with commas. If categories fail with "a"
                // and subjects fail with "b", the message is "a,b"; a single failure gives just
                // its own message.
                val errorMessage = listOf(
                    allCategoriesResult.exceptionOrNull()?.message ?: "",
                    allSubjectsClassesResult.exceptionOrNull()?.message ?: ""
                ).filter { it.isNotEmpty() }.joinToString(",")
                Result.failure(Throwable(errorMessage))
            }
        }
    }

    private fun List<SubjectClass>.filterByCategory(categoryId: String): List<SubjectClass> =
        this.filter { it.categoryId == categoryId }

    /**
     * Every group has at least one member, so first() cannot throw, and the grade takes its name
     * and category from that entry. Class numbers 3, 3 and 5 give g_3 with two subjects and g_5
     * with one. Grades sort by id as strings, so g_10 comes before g_3.
     */
    private fun List<SubjectClass>.toGameGrade(): List<GameGrade> =
        this.groupBy { it.classNumber }
            .map { (classNumber, subjects) ->
                GameGrade(
                    "g_$classNumber",
                    subjects.first().name,
                    subjects.first().categoryId,
                    subjects.map { GameSubject(it.id, it.subject.name, it.subject.searchText) }
                        .sortedBy { it.name }
                )
            }
            .sortedBy { it.id }
}
