package com.brameren.luedu.data.repositories.session

import com.brameren.luedu.data.models.GuestSession
import com.brameren.luedu.data.models.Session
import com.brameren.luedu.domain.repository.SessionRepository

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

import java.util.UUID

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Repository implementation for session handling.
 * Keeps session in memory and backs up to storage.
 * Any change to session will be automatically transmitted to
 * any module that observers session data.
 * Backup storage is also read at instantiation to recreate last created
 * session if module restarts.
 */
class SessionDataProvider(
    private val sessionCache: SessionCache
) : SessionRepository {

    /**
     * Seeded from the cache so Flow collectors get the restored session at once.
     */
    private val sessionStateFlow = MutableStateFlow(currentSession())
    private val sessionSubject = BehaviorSubject.create<Session>()
    override val sessionObservable : Observable<Session>

    init {
        // Seeds the subject with the stored session so subscribers receive it without waiting for
        // an update.
        sessionSubject.onNext(sessionCache.session)
        sessionObservable = sessionSubject.hide()
    }

    private fun currentSession() = sessionCache.session

    /**
     * Persists first, then notifies Flow and Rx observers, so getSession() already returns the new
     * value inside a listener.
     */
    private fun updateSession(newSession: Session) {
        sessionCache.session = newSession
        sessionStateFlow.value = newSession
        sessionSubject.onNext(newSession)
    }

    override val session get() = currentSession()
    override val sessionFlow: Flow<Session> get() = sessionStateFlow
    override fun update(value: Session) = updateSession(value)
    override fun clear() {
        // Clearing starts a new guest with a random id rather than going back to
        // UninitializedSession, which also drops any stored token.
        val newGuestId = UUID.randomUUID().toString()
        updateSession(GuestSession(newGuestId))
    }

}
