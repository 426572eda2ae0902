/*
 * Koin definition lambda that builds a LoadActiveTest, resolving its tests repository from the
 * scope and ignoring passed parameters.
 */
package com.brameren.luedu.domain

import com.brameren.luedu.domain.usecase.tests.LoadActiveTest

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val LoadActiveTestFactory: Function2<Scope, ParametersHolder, LoadActiveTest>
    get() = { scope, _ -> LoadActiveTest(testsRepository = scope.get()) }
