/*
 * Koin definition lambda that builds a LoadTestResults, resolving its tests repository from the
 * scope and ignoring passed parameters.
 */
package com.brameren.luedu.domain

import com.brameren.luedu.domain.usecase.tests.LoadTestResults

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val LoadTestResultsFactory: Function2<Scope, ParametersHolder, LoadTestResults>
    get() = { scope, _ -> LoadTestResults(testsRepository = scope.get()) }
