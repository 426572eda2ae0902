/*
 * Serializable display model of a quiz that declares every subject field and the question list on
 * a sealed base, so callers can read them without knowing the concrete kind.
 */
package com.brameren.luedu.ui.quizes

import com.brameren.luedu.ui.question.QuestionUiModel
import java.io.Serializable

sealed class QuizUiModel: Serializable {
    abstract val id: String
    abstract val name: String
    abstract val subjectId: String
    abstract val subjectName: String
    abstract val subjectClassId: String
    abstract val questions: List<QuestionUiModel>
    /**
     * Set from the count of question ids, which can differ from questions.size.
     */
    abstract val size: Int

    data class OpenQuizUiModel(
        override val id: String,
        override val name: String,
        override val subjectId: String,
        override val subjectName: String,
        override val subjectClassId: String,
        override val questions: List<QuestionUiModel>,
        override val size: Int
    ) : QuizUiModel()
}
