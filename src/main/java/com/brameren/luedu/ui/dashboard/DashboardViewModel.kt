/*
 * Decides whether a requested navigation graph may open, and checks for a question-database
 * update. Outcomes are reported as effects passed to create, and check progress is exposed through
 * dbCheckState. checkDestination reads the current session and user synchronously and picks
 * exactly one effect. checkDatabaseVersion only pushes an event onto viewEvents. The pipeline
 * subscribed in init runs each event's DatabaseUpdateAvailable call on the io scheduler, then on
 * the ui scheduler marks the state Loaded and hands the Result to handleCheckResult.
 */
package com.brameren.luedu.ui.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brameren.luedu.R
import com.brameren.luedu.core.logging.createLogger
import com.brameren.luedu.core.rx.AppSchedulers
import com.brameren.luedu.data.models.AuthenticatedSession
import com.brameren.luedu.domain.entity.questions.DatabaseUpdate
import com.brameren.luedu.domain.entity.user.Student
import com.brameren.luedu.domain.repository.SessionRepository
import com.brameren.luedu.domain.repository.UserRepository
import com.brameren.luedu.domain.usecase.question.DatabaseUpdateAvailable
import com.brameren.luedu.ui.base.viewmodel.BaseViewModel
import com.brameren.luedu.ui.base.viewmodel.ViewEvent
import com.brameren.luedu.ui.base.viewmodel.ViewModelEffect
import com.brameren.luedu.ui.base.viewmodel.ViewModelState
import io.reactivex.rxjava3.disposables.Disposable

class DashboardViewModel(
        private val sessionRepository: SessionRepository,
        private val userRepository: UserRepository,
        private val databaseUpdateAvailable: DatabaseUpdateAvailable,
        private val schedulers: AppSchedulers
) : BaseViewModel() {

    private val logger = createLogger()

    // region LiveData fields
    private val _dbCheckState: MutableLiveData<DbCheckState> = MutableLiveData()
    /**
     * Read-only view of the check state: set to Loading only for forced checks, and to Loaded
     * whenever a check's Single succeeds.
     */
    val dbCheckState: LiveData<DbCheckState> = _dbCheckState
    // endregion

    // region Event classes
    private sealed class DashboardViewEvent : ViewEvent {
        /**
         * forceCheck travels with the event so the pipeline can show Loading and report a missing
         * update only for forced checks.
         */
        data class CheckDatabaseVersion(val forceCheck: Boolean) :
                DashboardViewEvent()
    }

    sealed class DashboardEffects : ViewModelEffect {
        object RequireLogin : DashboardEffects()
        object RequireUpgrade : DashboardEffects()
        data class ContinueToDestination(val destinationId: Int) : DashboardEffects()
        data class ShowUpdateAvailable(val pendingUpdate: DatabaseUpdate.PendingUpdate) :
                DashboardEffects()
        object ShowUpdateNotAvailable : DashboardEffects()
    }
    // endregion

    // region States
    sealed class DbCheckState : ViewModelState {
        object Loading : DbCheckState()
        object Loaded : DbCheckState()
    }
    // endregion

    private val userRequiredScreens = setOf(
            R.id.quiz_graph,
            R.id.test_graph
    )

    /**
     * test_graph is in both sets, and the login test runs first, so a logged-out user asking for
     * it gets RequireLogin, not RequireUpgrade.
     */
    private val studentRequiredScreens = setOf(
            R.id.test_graph
    )

    init {
        // Registering the pipeline during construction means any later checkDatabaseVersion call
        // already has a subscriber on viewEvents.
        subscribe(registerCheckDatabaseVersionDisposable())
    }

    fun checkDestination(destinationId: Int) {
        val isLoggedIn = isLoggedIn()
        val isStudent = isStudent()
        // Branch order matters: a logged-in non-Student gets ContinueToDestination for quiz_graph
        // but RequireUpgrade for test_graph, and any id in neither set always continues.
        when {
            !isLoggedIn && destinationId in userRequiredScreens -> {
                create(DashboardEffects.RequireLogin)
            }
            !isStudent && destinationId in studentRequiredScreens -> {
                create(DashboardEffects.RequireUpgrade)
            }
            else -> {
                create(DashboardEffects.ContinueToDestination(destinationId))
            }
        }
    }

    private fun isLoggedIn(): Boolean {
        return sessionRepository.session is AuthenticatedSession
    }

    private fun isStudent(): Boolean {
        val user = userRepository.user
        // A missing user fails the student check, so studentRequiredScreens stay blocked until a
        // Student is loaded.
        return user != null && user is Student
    }

    fun checkDatabaseVersion(forceCheck: Boolean = false) {
        // Only queues the request; the update check itself runs asynchronously in the pipeline
        // built in init.
        viewEvents.onNext(DashboardViewEvent.CheckDatabaseVersion(forceCheck))
    }

    /**
     * flatMapSingle subscribes to each check as its event arrives, so overlapping checks can run
     * together and their results are handled in completion order.
     */
    private fun registerCheckDatabaseVersionDisposable(): Disposable =
            viewEvents.ofType(DashboardViewEvent.CheckDatabaseVersion::class.java)
                    .map { it.forceCheck }
                    .doOnNext { force ->
                        if (force) _dbCheckState.value = DbCheckState.Loading
                    }
                    .flatMapSingle { force ->
                        databaseUpdateAvailable(force)
                                .subscribeOn(schedulers.io)
                                .observeOn(schedulers.ui)
                                .doOnSuccess { _dbCheckState.value = DbCheckState.Loaded }
                                .doOnSuccess { result ->
                                    handleCheckResult(result, force)
                                }
                    }
                    .subscribe({
                        // Do nothing
                    }, {
                        // Shouldn't ever get here because the error are encapsulated in the result
                        // above.
                    })

    private fun handleCheckResult(result: Result<DatabaseUpdate>, forceCheck: Boolean) {
        if (result.isSuccess) {
            // A successful Result holding null falls back to SkipUpdate, which the empty else
            // branch ignores.
            when (val update = result.getOrNull() ?: DatabaseUpdate.SkipUpdate) {
                is DatabaseUpdate.PendingUpdate -> {
                    create(DashboardEffects.ShowUpdateAvailable(update))
                }

                is DatabaseUpdate.NoUpdate -> if (forceCheck) {
                    // NoUpdate produces an effect only for a forced check; an unforced check with
                    // no update emits nothing.
                    create(DashboardEffects.ShowUpdateNotAvailable)
                }
                else -> {}
            }
        } else {
            // Failures wrapped in the Result are only logged here; no effect is created for them.
            logger.error("Error checking db version", result.exceptionOrNull())
        }
    }
}
