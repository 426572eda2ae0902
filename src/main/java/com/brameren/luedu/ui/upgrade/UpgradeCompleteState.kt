/*
 * Sealed set of screen states for the upgrade-complete view: uninitialized, loading, loaded with
 * student details, or an error message.
 */
package com.brameren.luedu.ui.upgrade

import com.brameren.luedu.ui.base.viewmodel.ViewModelState

sealed class UpgradeCompleteState : ViewModelState {
	object Uninitialized : UpgradeCompleteState()

	object Loading : UpgradeCompleteState()

	data class Loaded(
		val name: String,
		val schoolName: String,
		val className: String
	) : UpgradeCompleteState()

	data class Error(
		val message: String?
	) : UpgradeCompleteState()
}
