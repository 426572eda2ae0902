/*
 * Exposes the repository's game stream as domain Game objects, converting each emitted GameDTO and
 * its players. Colors map one-to-one, and the stored seconds map to a TimeToRespond.
 */
package com.brameren.luedu.domain.usecase.game

import com.brameren.luedu.data.models.game.GameDTO
import com.brameren.luedu.data.models.game.PlayerColorDTO
import com.brameren.luedu.data.models.game.PlayerDTO
import com.brameren.luedu.domain.entity.game.Game
import com.brameren.luedu.domain.entity.game.Player
import com.brameren.luedu.domain.entity.game.PlayerColor
import com.brameren.luedu.domain.entity.game.TimeToRespond
import com.brameren.luedu.domain.repository.GameRepository

import io.reactivex.rxjava3.core.Observable

class LoadCurrentGame(private val gameRepository: GameRepository) {
    /**
     * Each value emitted by gameObservable is converted in order, with no caching here.
     */
    operator fun invoke(): Observable<Game> =
        gameRepository.gameObservable.map { it.toGame() }

    private fun GameDTO.toGame(): Game =
        Game(this.players.map { it.toPlayer() }, this.started)

    private fun PlayerDTO.toPlayer(): Player =
        Player(this.name, this.extractColor(), this.extractTimeToRespond(), this.subjectClassIds)

    private fun PlayerDTO.extractColor(): PlayerColor =
        when (this.color) {
            PlayerColorDTO.RED -> PlayerColor.RED
            PlayerColorDTO.BLUE -> PlayerColor.BLUE
            PlayerColorDTO.GREEN -> PlayerColor.GREEN
            PlayerColorDTO.YELLOW -> PlayerColor.YELLOW
        }

    /**
     * Only 10, 15, 20, 25 and 30 have their own constant. Any other stored value, such as 0 or 12,
     * is read as ten seconds.
     */
    private fun PlayerDTO.extractTimeToRespond(): TimeToRespond =
        when (this.timeToRespond) {
            10 -> TimeToRespond.TEN_SECONDS
            15 -> TimeToRespond.FIFTEEN_SECONDS
            20 -> TimeToRespond.TWENTY_SECONDS
            25 -> TimeToRespond.TWENTY_FIVE_SECONDS
            30 -> TimeToRespond.THIRTY_SECONDS
            else -> TimeToRespond.TEN_SECONDS
        }
}
