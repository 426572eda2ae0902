/*
 * Koin definition lambda that builds a LoadQuizBoard, resolving its quiz repository from the scope
 * and ignoring passed parameters.
 */
package com.brameren.luedu.domain

import com.brameren.luedu.domain.usecase.quiz.LoadQuizBoard

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val LoadQuizBoardFactory: Function2<Scope, ParametersHolder, LoadQuizBoard>
    get() = { scope, _ -> LoadQuizBoard(quizRepository = scope.get()) }
