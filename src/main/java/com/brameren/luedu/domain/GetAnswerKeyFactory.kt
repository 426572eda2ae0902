/*
 * Koin definition lambda that creates a GetAnswerKey with no dependencies, ignoring both the scope
 * and parameters.
 */
package com.brameren.luedu.domain

import com.brameren.luedu.domain.usecase.question.GetAnswerKey

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val GetAnswerKeyFactory: Function2<Scope, ParametersHolder, GetAnswerKey>
    get() = { _, _ -> GetAnswerKey() }
