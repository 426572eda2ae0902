/*
 * Koin definition lambda that creates a LoadRandomQuestion, resolving the questions repository
 * from the scope; the parameters holder is never read.
 */
package com.brameren.luedu.domain

import com.brameren.luedu.domain.usecase.game.LoadRandomQuestion

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val LoadRandomQuestionFactory: Function2<Scope, ParametersHolder, LoadRandomQuestion>
    get() = { scope, _ -> LoadRandomQuestion(questionsRepository = scope.get()) }
