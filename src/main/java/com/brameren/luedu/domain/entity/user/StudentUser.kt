/*
 * User that is also a student, joining profile and school fields.
 */
package com.brameren.luedu.domain.entity.user

/**
 * Implements both User and Student, so one instance can be passed wherever either type is
 * expected; data class equality covers all eleven fields.
 */
data class StudentUser(
    override val id: String,
    override val username: String,
    override val email: String,
    override val firstName: String,
    override val middleName: String,
    override val lastName: String,
    override val schoolName: String,
    override val schoolClassName: String,
    override val schoolClassNumber: String,
    override val classDepartmentName: String,
    override val pushTopics: List<String>,
) : User, Student
