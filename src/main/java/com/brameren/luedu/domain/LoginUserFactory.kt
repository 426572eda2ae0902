/*
 * Koin definition lambda that builds a LoginUser, resolving its session, auth, user and device
 * token repositories from one scope by type.
 */
package com.brameren.luedu.domain

import com.brameren.luedu.domain.usecase.auth.LoginUser

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each dependency needs a matching definition in the scope, or resolution fails.
 */
val LoginUserFactory: Function2<Scope, ParametersHolder, LoginUser>
    get() = { scope, _ ->
        LoginUser(
            sessionRepository = scope.get(),
            authRepository = scope.get(),
            userRepository = scope.get(),
            deviceTokenRepository = scope.get(),
        )
    }
