/*
 * Identifies a subject by id, carrying a name and a searchText string.
 */
package com.brameren.luedu.domain.entity.questions

data class Subject(
    val id: String,
    val name: String,
    val searchText: String,
)
