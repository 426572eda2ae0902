/*
 * Koin definition lambda that creates a SubscribeToTopics with no dependencies, ignoring both
 * scope and parameters.
 */
package com.brameren.luedu.domain

import com.brameren.luedu.domain.usecase.auth.SubscribeToTopics

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SubscribeToTopicsFactory: Function2<Scope, ParametersHolder, SubscribeToTopics>
    get() = { _, _ -> SubscribeToTopics() }
