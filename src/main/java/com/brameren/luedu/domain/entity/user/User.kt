/*
 * Profile fields shared by every user type, such as RegularUser.
 */
package com.brameren.luedu.domain.entity.user

interface User {
    val id: String
    val username: String
    val email: String
    val firstName: String
    /**
     * Non-null like the other names, so every user must supply one.
     */
    val middleName: String
    val lastName: String
    val pushTopics: List<String>
}
