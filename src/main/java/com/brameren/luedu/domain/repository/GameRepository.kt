/*
 * Game state contract: a GameDTO stream, the lifecycle calls start, reset and end, and savePlayer
 * for a PlayerDTO.
 */
package com.brameren.luedu.domain.repository

import com.brameren.luedu.data.models.game.GameDTO
import com.brameren.luedu.data.models.game.PlayerDTO
import io.reactivex.rxjava3.core.Observable

interface GameRepository {

    val gameObservable: Observable<GameDTO>

    fun start()

    fun reset()

    fun savePlayer(player: PlayerDTO)

    fun end()
}
