/*
 * Models a test as a sealed hierarchy of three immutable variants that share the same identity,
 * subject, school and time-window properties. The variants differ only in their extra data: one
 * carries its questions and a response time in seconds, one carries nothing more, and one carries
 * a percentage. Because the class is sealed, a `when` over a Test can cover every variant without
 * an else branch.
 */
package com.brameren.luedu.domain.entity.test

import com.brameren.luedu.domain.entity.questions.Question
import com.brameren.luedu.domain.entity.questions.Subject
import com.brameren.luedu.domain.entity.questions.SubjectClass

import java.time.LocalDateTime

/**
 * The base has no constructor parameters, so each variant must restate all ten shared properties
 * itself.
 */
sealed class Test {
    abstract val id: String
    abstract val name: String
    /**
     * Only id and name are required; every subject, school and time field may be null.
     */
    abstract val subject: Subject?
    abstract val subjectClass: SubjectClass?
    abstract val subjectClassChapter: String?
    abstract val schoolId: String?
    abstract val schoolClassId: String?
    abstract val schoolClassDepartmentId: String?
    abstract val startTime: LocalDateTime?
    abstract val endTime: LocalDateTime?

    data class ActiveTestPopulate(
        override val id: String,
        override val name: String,
        override val subject: Subject?,
        override val subjectClass: SubjectClass?,
        override val subjectClassChapter: String?,
        override val schoolId: String?,
        override val schoolClassId: String?,
        override val schoolClassDepartmentId: String?,
        override val startTime: LocalDateTime?,
        override val endTime: LocalDateTime?,
        val questions: List<Question>,
        val timeToRespondInSec: Int,
    ) : Test()

    /**
     * Unlike ActiveTestPopulate, it holds no questions or time limit.
     */
    data class ActiveTest(
        override val id: String,
        override val name: String,
        override val subject: Subject?,
        override val subjectClass: SubjectClass?,
        override val subjectClassChapter: String?,
        override val schoolId: String?,
        override val schoolClassId: String?,
        override val schoolClassDepartmentId: String?,
        override val startTime: LocalDateTime?,
        override val endTime: LocalDateTime?
    ) : Test()

    /**
     * Nothing here checks the range of percentage.
     */
    data class CompletedTest(
        override val id: String,
        override val name: String,
        override val subject: Subject?,
        override val subjectClass: SubjectClass?,
        override val subjectClassChapter: String?,
        override val schoolId: String?,
        override val schoolClassId: String?,
        override val schoolClassDepartmentId: String?,
        override val startTime: LocalDateTime?,
        override val endTime: LocalDateTime?,
        val percentage: Float,
    ) : Test()
}
