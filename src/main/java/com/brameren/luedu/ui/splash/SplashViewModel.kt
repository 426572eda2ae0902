/*
 * Runs the splash startup sequence: a view-created event loads the setup, then the current user,
 * then the welcome check, and each stage is published as SplashState through LiveData. A retry
 * event reruns the same sequence, but only after a first attempt has left Uninitialized. A Loaded
 * result emits one navigation effect, and failures stop at an Error state.
 */
package com.brameren.luedu.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brameren.luedu.core.logging.createLogger
import com.brameren.luedu.core.rx.AppSchedulers
import com.brameren.luedu.domain.usecase.startup.LoadSetup
import com.brameren.luedu.domain.usecase.startup.ShowWelcome
import com.brameren.luedu.ui.base.viewmodel.BaseViewModel
import com.brameren.luedu.ui.extensions.errorMessage
import com.brameren.luedu.ui.upgrade.domain.LoadCurrentUser
import io.reactivex.rxjava3.core.Maybe

class SplashViewModel(
    private val loadSetup: LoadSetup,
    private val loadCurrentUser: LoadCurrentUser,
    private val showWelcome: ShowWelcome,
    private val schedulers: AppSchedulers,
) : BaseViewModel() {

    private val _splashState = MutableLiveData<SplashState>()
    internal val splashState: LiveData<SplashState> = _splashState

    private val logger = createLogger()

    init {
        // Both event subscriptions exist before the state is set. Uninitialized lets the first
        // ViewCreated through, and any later ones are dropped.
        subscribe(registerLoadSetupDisposable(), registerRetrySetupDisposable())
        _splashState.value = SplashState.Uninitialized
    }

    fun viewCreated() {
        viewEvents.onNext(SplashViewEvent.ViewCreated)
    }

    /**
     * This event is ignored while the state is still Uninitialized, so a retry cannot start the
     * first load.
     */
    fun retry() {
        viewEvents.onNext(SplashViewEvent.Retry)
    }

    // Loads the setup once, on the first view creation
    private fun registerLoadSetupDisposable() =
        viewEvents
            .ofType(SplashViewEvent.ViewCreated::class.java)
            .filter { _splashState.value == SplashState.Uninitialized }
            .flatMapMaybe { executeLoadSetup() }
            .subscribe({ }, { })

    // Reloads the setup only after a first attempt was made
    private fun registerRetrySetupDisposable() =
        viewEvents
            .ofType(SplashViewEvent.Retry::class.java)
            .filter { _splashState.value != SplashState.Uninitialized }
            .flatMapMaybe { executeLoadSetup() }
            .subscribe({ }, { })

    /**
     * Sets Loading on the calling thread and runs each step on the io scheduler, then returns to
     * ui before LiveData is written. A failed setup result sets Error, and the filter then ends
     * the chain empty, so no later state or effect follows. Any thrown error becomes Error through
     * onErrorReturn.
     */
    private fun executeLoadSetup(): Maybe<SplashState> = Maybe.just(SplashState.Loading)
        .doOnSuccess { _splashState.value = it }
        .flatMap { loading ->
            loadSetup()
                .subscribeOn(schedulers.io)
                .doOnError { logger.error("Error loading setup", it) }
                .observeOn(schedulers.ui)
                .doOnSuccess {
                    if (it.isFailure) {
                        logger.error("Database not loaded", loading)
                        _splashState.value = SplashState.Error(it.errorMessage())
                    }
                }
                .filter { it.isSuccess }
                .flatMapSingle { loadCurrentUser().subscribeOn(schedulers.io) }
                .flatMapSingle { showWelcome().subscribeOn(schedulers.io) }
                .map {
                    // For example, a successful true from the welcome check gives Loaded(true) and
                    // the dashboard, and false gives the welcome screen.
                    when {
                        it.isSuccess -> {
                            val redirect = it.getOrDefault(false)
                            SplashState.Loaded(redirect)
                        }
                        else -> {
                            logger.error("Setup not finished", loading)
                            SplashState.Error(it.errorMessage())
                        }
                    }
                }
                .onErrorReturn { SplashState.Error(it.errorMessage()) }
        }
        .observeOn(schedulers.ui)
        .doOnSuccess { _splashState.value = it }
        .doOnSuccess {
            // Only Loaded emits an effect. Error states just update LiveData.
            if (it is SplashState.Loaded) {
                if (it.canSkipWelcome) {
                    create(SplashViewModelEffect.LaunchDashboardScreen)
                } else {
                    create(SplashViewModelEffect.LaunchWelcomeScreen)
                }
            }
        }

}
