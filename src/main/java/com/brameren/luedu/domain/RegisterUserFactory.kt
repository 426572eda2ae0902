/*
 * Koin definition lambda that builds a RegisterUser, resolving its auth repository from the scope
 * and ignoring passed parameters.
 */
package com.brameren.luedu.domain

import com.brameren.luedu.domain.usecase.auth.RegisterUser

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val RegisterUserFactory: Function2<Scope, ParametersHolder, RegisterUser>
    get() = { scope, _ -> RegisterUser(authRepository = scope.get()) }
