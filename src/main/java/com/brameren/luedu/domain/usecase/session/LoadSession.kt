/*
 * Exposes the session repository's session Observable directly, so subscribers receive whatever
 * sessions that stream emits.
 */
package com.brameren.luedu.domain.usecase.session

import com.brameren.luedu.data.models.Session
import com.brameren.luedu.domain.repository.SessionRepository

import io.reactivex.rxjava3.core.Observable

class LoadSession(private val sessionRepository: SessionRepository) {
    operator fun invoke(): Observable<Session> = sessionRepository.sessionObservable

}
