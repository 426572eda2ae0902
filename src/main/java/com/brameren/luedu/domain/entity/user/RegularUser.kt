/*
 * A user holding only the base profile fields, with no school details.
 */
package com.brameren.luedu.domain.entity.user

/**
 * Equality compares all seven fields, including the push topic list.
 */
data class RegularUser(
    override val id: String,
    override val username: String,
    override val email: String,
    override val firstName: String,
    override val middleName: String,
    override val lastName: String,
    override val pushTopics: List<String>,
) : User
