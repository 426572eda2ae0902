/*
 * School placement fields that a user type can add.
 */
package com.brameren.luedu.domain.entity.user

interface Student {
    val schoolName: String
    val schoolClassName: String
    /**
     * The class number is held as a String, not a number.
     */
    val schoolClassNumber: String
    val classDepartmentName: String
}
