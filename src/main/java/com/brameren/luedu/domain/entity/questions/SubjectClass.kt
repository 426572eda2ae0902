/*
 * Groups a subject class's id, name, number and category id with its Subject.
 */
package com.brameren.luedu.domain.entity.questions

data class SubjectClass(
    val id: String,
    val name: String,
    val classNumber: String,
    val categoryId: String,
    val subject: Subject
)
