/*
 * Koin definition lambda that builds a CheckTest from the tests repository resolved from the scope
 * by type.
 */
package com.brameren.luedu.domain

import com.brameren.luedu.domain.usecase.tests.CheckTest

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CheckTestFactory: Function2<Scope, ParametersHolder, CheckTest>
    get() = { scope, _ -> CheckTest(testsRepository = scope.get()) }
