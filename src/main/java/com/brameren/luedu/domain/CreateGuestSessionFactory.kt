/*
 * Koin definition lambda that creates a CreateGuestSession, pulling the session repository from
 * the given scope and ignoring any parameters.
 */
package com.brameren.luedu.domain

import com.brameren.luedu.domain.usecase.session.CreateGuestSession

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CreateGuestSessionFactory: Function2<Scope, ParametersHolder, CreateGuestSession>
    get() = { scope, _ -> CreateGuestSession(sessionRepository = scope.get()) }
