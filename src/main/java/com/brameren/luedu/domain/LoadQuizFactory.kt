/*
 * Koin definition lambda that builds a LoadQuiz from the quiz repository resolved in the supplied
 * scope.
 */
package com.brameren.luedu.domain

import com.brameren.luedu.domain.usecase.quiz.LoadQuiz

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val LoadQuizFactory: Function2<Scope, ParametersHolder, LoadQuiz>
    get() = { scope, _ -> LoadQuiz(quizRepository = scope.get()) }
