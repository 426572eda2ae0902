/*
 * Carries the optional message from an account upgrade submission.
 */
package com.brameren.luedu.ui.upgrade.model

import com.brameren.luedu.domain.entity.form.FormResponse

data class UpgradeAccountResponse(
    override val message: String?
): FormResponse
