/*
 * Koin definition lambda that builds a SubmitTest from the tests repository resolved in the
 * supplied scope.
 */
package com.brameren.luedu.domain

import com.brameren.luedu.domain.usecase.tests.SubmitTest

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SubmitTestFactory: Function2<Scope, ParametersHolder, SubmitTest>
    get() = { scope, _ -> SubmitTest(testsRepository = scope.get()) }
