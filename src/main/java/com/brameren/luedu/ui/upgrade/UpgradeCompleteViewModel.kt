/*
 * Loads the current user when the view reports it was created, and exposes the outcome as screen
 * state through LiveData. viewCreated pushes an event into viewEvents, and the pipeline subscribed
 * in init turns it into Loading. That pipeline then runs the user lookup on the io scheduler and
 * maps the Result to Loaded or Error. Every state write happens on the ui scheduler.
 */
package com.brameren.luedu.ui.upgrade

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.brameren.luedu.core.logging.createLogger
import com.brameren.luedu.core.rx.AppSchedulers
import com.brameren.luedu.domain.entity.user.StudentUser
import com.brameren.luedu.domain.entity.user.User
import com.brameren.luedu.ui.base.viewmodel.BaseViewModel
import com.brameren.luedu.ui.extensions.errorMessage
import com.brameren.luedu.ui.upgrade.domain.LoadCurrentUser

import io.reactivex.rxjava3.core.Single

class UpgradeCompleteViewModel(
	private val loadCurrentUser: LoadCurrentUser,
	private val schedulers: AppSchedulers
) : BaseViewModel() {
	private val logger = createLogger()
	private val _state = MutableLiveData<UpgradeCompleteState>()
	val state: LiveData<UpgradeCompleteState> = _state

	init {
		_state.value = UpgradeCompleteState.Uninitialized
		subscribe(registerLoadUserDisposable())
	}

	fun viewCreated() {
		viewEvents.onNext(UpgradeCompleteViewEvent.ViewCreated)
	}

	private fun registerLoadUserDisposable() =
		viewEvents.ofType(UpgradeCompleteViewEvent.ViewCreated::class.java)
			.filter { _state.value == UpgradeCompleteState.Uninitialized }
			.flatMapSingle { load() }
			.observeOn(schedulers.ui)
			.subscribe(
				{ newState -> _state.value = newState },
				{ e -> logger.error("Error loading user", e) }
			)

	private fun load(): Single<UpgradeCompleteState> {
		return Single.just(UpgradeCompleteState.Loading)
			.observeOn(schedulers.ui)
			.doOnSuccess { _state.value = it }
			.flatMap {
				loadCurrentUser()
					.subscribeOn(schedulers.io)
					.map { result -> result.toState() }
			}
	}

	// A successful result that is not a student user maps to an error without a message.
	private fun Result<User>.toState(): UpgradeCompleteState =
		if (isSuccess) {
			(getOrNull() as? StudentUser)?.let { user ->
				UpgradeCompleteState.Loaded(
					user.fullName(),
					user.schoolName,
					user.classDepartmentName
				)
			} ?: UpgradeCompleteState.Error(null)
		} else {
			UpgradeCompleteState.Error(errorMessage())
		}

	/**
	 * Empty name parts are skipped, so first "A", middle "", last "B" gives "A B" rather than a
	 * double space.
	 */
	private fun StudentUser.fullName(): String =
		listOf(firstName, middleName, lastName)
			.filter { it.isNotEmpty() }
			.joinToString(" ")
}
