/*
 * Koin definition lambda that builds a ResendActivation, resolving its auth repository from the
 * scope and ignoring passed parameters.
 */
package com.brameren.luedu.domain

import com.brameren.luedu.domain.usecase.auth.ResendActivation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ResendActivationFactory: Function2<Scope, ParametersHolder, ResendActivation>
    get() = { scope, _ -> ResendActivation(authRepository = scope.get()) }
