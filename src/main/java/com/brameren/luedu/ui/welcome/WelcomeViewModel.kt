/*
 * Turns a guest-start tap into a guest session and a dashboard launch. startAsGuest pushes
 * StartAsGuest into viewEvents, and the subscription set up in init runs CreateGuestSession on the
 * io scheduler for each such event. On success it passes LaunchDashboardScreen to create on the ui
 * scheduler.
 */
package com.brameren.luedu.ui.welcome

import com.brameren.luedu.core.logging.createLogger
import com.brameren.luedu.core.rx.AppSchedulers
import com.brameren.luedu.domain.usecase.session.CreateGuestSession
import com.brameren.luedu.ui.base.viewmodel.BaseViewModel
import com.brameren.luedu.ui.welcome.WelcomeViewEvent.StartAsGuest
import com.brameren.luedu.ui.welcome.WelcomeViewModelEffect.LaunchDashboardScreen
import io.reactivex.rxjava3.disposables.Disposable
import org.slf4j.Logger

/**
 * Welcome view model.
 *
 */
class WelcomeViewModel(
    private val createGuestSession: CreateGuestSession,
    private val schedulers: AppSchedulers
) : BaseViewModel() {

  private val logger: Logger = createLogger()

  init {
    this.subscribe(registerStartAsGuestDisposable())
  }

  fun startAsGuest() {
    this.viewEvents.onNext(StartAsGuest)
  }

  private fun registerStartAsGuestDisposable(): Disposable {
    // Errors are logged and turned into completion for each event, so one failed attempt leaves
    // the stream alive for later taps.
    return viewEvents.ofType(StartAsGuest::class.java)
      .flatMapCompletable {
        createGuestSession()
          .subscribeOn(schedulers.io)
          .observeOn(schedulers.ui)
          .doOnComplete {
            logger.debug("Launch as guest")
            create(LaunchDashboardScreen)
          }
          .doOnError { logger.error("Error launching as guest", it) }
          .onErrorComplete()
      }
      .subscribe({}, {})
  }
}
