/*
 * Contract for form results that expose an optional, possibly null message.
 */
package com.brameren.luedu.domain.entity.form

interface FormResponse {
    val message: String?
}
