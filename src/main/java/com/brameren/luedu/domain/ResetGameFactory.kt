/*
 * Koin definition lambda that builds a ResetGame from the game repository resolved in the supplied
 * scope.
 */
package com.brameren.luedu.domain

import com.brameren.luedu.domain.usecase.game.ResetGame

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ResetGameFactory: Function2<Scope, ParametersHolder, ResetGame>
    get() = { scope, _ -> ResetGame(gameRepository = scope.get()) }
