/*
 * Turns a profile DTO into a domain user, choosing the student form only when every school field
 * it needs is present.
 */
package com.brameren.luedu.data.repositories.user

import com.brameren.luedu.core.extensions.isNotNullNorEmpty
import com.brameren.luedu.data.models.user.UserDTO
import com.brameren.luedu.domain.entity.user.RegularUser
import com.brameren.luedu.domain.entity.user.StudentUser
import com.brameren.luedu.domain.entity.user.User

class UserMapper {
    fun userDTOtoEntity(userDTO: UserDTO): User {
        // A student needs a non-empty relatedWithStudentAt and a non-null school, class and
        // department; these checks also let the compiler smart-cast those fields below. Example: a
        // student link with a null department still yields a RegularUser.
        return if (
            userDTO.relatedWithStudentAt.isNotNullNorEmpty() &&
            userDTO.school != null && userDTO.schoolClass != null && userDTO.schoolClassDepartment != null
        ) {
            StudentUser(
                id = userDTO.id,
                email = userDTO.email,
                username = userDTO.username,
                firstName = userDTO.firstName,
                middleName = userDTO.middleName,
                lastName = userDTO.lastName,
                schoolName = userDTO.school.name,
                schoolClassName = userDTO.schoolClass.className,
                schoolClassNumber = userDTO.schoolClass.classNumber,
                classDepartmentName = userDTO.schoolClassDepartment.classDepartmentName,
                pushTopics = userDTO.pushTopics ?: listOf()
            )
        } else {
            // School data is dropped here, and in both branches a missing pushTopics list becomes
            // empty.
            RegularUser(
                id = userDTO.id,
                email = userDTO.email,
                username = userDTO.username,
                firstName = userDTO.firstName,
                middleName = userDTO.middleName,
                lastName = userDTO.lastName,
                pushTopics = userDTO.pushTopics ?: listOf()
            )
        }
    }
}
