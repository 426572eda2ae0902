package com.brameren.luedu.domain.entity.questions

/**
 * Adding a constant breaks compilation until fileName's exhaustive when handles it.
 */
enum class UpdateRequest {
    CATEGORIES,
    SUBJECTS,
    SUBJECT_CLASSES,
    QUESTIONS
}
