/*
 * The only view event here: the view reports it was created, which starts the user load.
 */
package com.brameren.luedu.ui.upgrade

import com.brameren.luedu.ui.base.viewmodel.ViewEvent

sealed class UpgradeCompleteViewEvent : ViewEvent {
	object ViewCreated : UpgradeCompleteViewEvent()
}
