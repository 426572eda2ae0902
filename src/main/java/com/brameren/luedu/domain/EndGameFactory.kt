/*
 * Koin definition lambda that builds an EndGame from the game repository resolved in the supplied
 * scope.
 */
package com.brameren.luedu.domain

import com.brameren.luedu.domain.usecase.game.EndGame

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val EndGameFactory: Function2<Scope, ParametersHolder, EndGame>
    get() = { scope, _ -> EndGame(gameRepository = scope.get()) }
