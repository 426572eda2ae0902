/*
 * Koin definition lambda that builds a LoadSession, resolving its session repository from the
 * scope and ignoring passed parameters.
 */
package com.brameren.luedu.domain

import com.brameren.luedu.domain.usecase.session.LoadSession

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val LoadSessionFactory: Function2<Scope, ParametersHolder, LoadSession>
    get() = { scope, _ -> LoadSession(sessionRepository = scope.get()) }
