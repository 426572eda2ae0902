/*
 * Returns a Completable that, each time it is subscribed, stores a guest session with a fresh
 * random UUID and then completes.
 */
package com.brameren.luedu.domain.usecase.session

import com.brameren.luedu.data.models.GuestSession
import com.brameren.luedu.domain.repository.SessionRepository

import io.reactivex.rxjava3.core.Completable

import java.util.UUID

class CreateGuestSession(private val sessionRepository: SessionRepository) {
    operator fun invoke(): Completable {
        return Completable.create { emitter ->
            val newId = UUID.randomUUID().toString()
            sessionRepository.update(GuestSession(newId))
            // Reached only if update returns without throwing.
            emitter.onComplete()
        }
    }
}
