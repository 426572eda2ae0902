/*
 * Turns grades and their subjects into one flat list of rows for a two-level expandable picker.
 * Each grade row is followed by its subject rows, but only when that grade is expanded. An
 * optional query narrows both levels: grades with no matching subject are dropped, and an expanded
 * grade shows only its matching subjects. Checked state comes from comparing ids with the selected
 * items, using gradeId for grade rows and subjectClassId for subject rows.
 */
package com.brameren.luedu.ui.game.player.questions.viewmodel

import com.brameren.luedu.domain.entity.game.GameGrade
import com.brameren.luedu.domain.entity.game.GameSubject
import com.brameren.luedu.ui.game.player.questions.model.CategorySubject
import com.brameren.luedu.ui.game.player.questions.model.ChildQuestionSubjectUiModel
import com.brameren.luedu.ui.game.player.questions.model.ParentQuestionSubjectUiModel
import com.brameren.luedu.ui.game.player.questions.model.QuestionSubjectsUiModel

class QuestionSubjectMapper {

    operator fun invoke(
        items: List<GameGrade>,
        expandedItems: List<String>,
        selectedItems: List<CategorySubject>,
        query: String? = null
    ): List<QuestionSubjectsUiModel> {

        // Rows keep the order of items, with children placed directly after their parent, so the
        // result can be rendered as a single list.
        return mutableListOf<QuestionSubjectsUiModel>().apply {
            val filteredItems = if (query != null) {
                items.filter { grade -> grade.subjects.any { subject -> search(subject, query) } }
            } else {
                items
            }

            filteredItems.forEach { grade ->
                val isExpanded = expandedItems.contains(grade.id)

                ParentQuestionSubjectUiModel(
                    id = grade.id,
                    text = grade.name,
                    isChecked = grade.id in selectedItems.map { it.gradeId },
                    isExpanded = isExpanded
                ).also { add(it) }

                if (isExpanded) {
                    val subjects = grade.subjects.filter {
                        // The query is applied again here because the grade filter above only
                        // proves that at least one subject matched, not that every subject did.
                        if (query != null) search(it, query) else true
                    }.map {
                        ChildQuestionSubjectUiModel(
                            parentId = grade.id,
                            id = it.id,
                            text = it.name,
                            isChecked = it.id in selectedItems.map { it.subjectClassId }
                        )
                    }
                    addAll(subjects)
                }
            }
        }
    }

    private fun search(subject: GameSubject, query: String): Boolean {
        // Matching is a plain case-sensitive substring test, so the query "mat" does not match
        // searchText holding "Mat".
        return subject.searchText.contains(query)
    }

}
