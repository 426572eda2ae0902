/*
 * Koin definition lambda that builds a StartGame from the game repository resolved in the supplied
 * scope.
 */
package com.brameren.luedu.domain

import com.brameren.luedu.domain.usecase.game.StartGame

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val StartGameFactory: Function2<Scope, ParametersHolder, StartGame>
    get() = { scope, _ -> StartGame(gameRepository = scope.get()) }
