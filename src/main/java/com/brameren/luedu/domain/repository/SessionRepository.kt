/*
 * Exposes the session three ways, as a Flow, an RxJava Observable and a current snapshot, changed
 * through update and clear.
 */
package com.brameren.luedu.domain.repository

import com.brameren.luedu.data.models.Session
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow

interface SessionRepository {

    val sessionFlow: Flow<Session>

    val sessionObservable: Observable<Session>

    val session: Session

    fun update(value: Session)

    fun clear()
}
