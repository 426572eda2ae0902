/*
 * Koin definition lambda that builds a SubmitResult, resolving its quiz repository from the scope
 * and ignoring passed parameters.
 */
package com.brameren.luedu.domain

import com.brameren.luedu.domain.usecase.quiz.SubmitResult

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SubmitResultFactory: Function2<Scope, ParametersHolder, SubmitResult>
    get() = { scope, _ -> SubmitResult(quizRepository = scope.get()) }
