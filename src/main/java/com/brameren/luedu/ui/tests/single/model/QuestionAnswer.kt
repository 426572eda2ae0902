package com.brameren.luedu.ui.tests.single.model

/**
 * When the user replies to a question, it could be correct or wrong.
 * If the question was never answered it's [UNANSWERED].
 */
enum class QuestionAnswer {
    /**
     * The outcome of one question; each AnswerUiModel holds exactly one.
     */
    CORRECT,
    WRONG,
    UNANSWERED
}
