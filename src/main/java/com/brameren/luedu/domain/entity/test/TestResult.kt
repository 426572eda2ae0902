/*
 * Holds one test's outcome: the answers given and a date kept as text.
 */
package com.brameren.luedu.domain.entity.test

import com.brameren.luedu.domain.entity.questions.Answer
import com.brameren.luedu.domain.entity.questions.Subject
import com.brameren.luedu.domain.entity.questions.SubjectClass

/**
 * Title, subject and subject class are nullable, so a result can exist without them.
 */
data class TestResult(
    val title: String?,
    val subject: Subject?,
    val subjectClass: SubjectClass?,
    val answers: List<Answer>,
    val date: String,
)
