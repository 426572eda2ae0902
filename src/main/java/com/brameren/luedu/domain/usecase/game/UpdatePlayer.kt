/*
 * Saves a domain Player through the game repository by converting it to a PlayerDTO. The color
 * maps one-to-one to its DTO counterpart, and the response time is stored as seconds.
 */
package com.brameren.luedu.domain.usecase.game

import com.brameren.luedu.data.models.game.PlayerColorDTO
import com.brameren.luedu.data.models.game.PlayerDTO
import com.brameren.luedu.domain.entity.game.Player
import com.brameren.luedu.domain.entity.game.PlayerColor
import com.brameren.luedu.domain.repository.GameRepository
import com.brameren.luedu.ui.game.extensions.toSeconds

class UpdatePlayer(private val gameRepository: GameRepository) {
    operator fun invoke(player: Player) {
        gameRepository.savePlayer(player.toDTO())
    }

    private fun Player.toDTO(): PlayerDTO =
        PlayerDTO(this.name, this.color.toDTO(), this.subjectClassIds, this.extractTimeToRespondDTO())

    private fun PlayerColor.toDTO(): PlayerColorDTO =
        when (this) {
            PlayerColor.RED -> PlayerColorDTO.RED
            PlayerColor.BLUE -> PlayerColorDTO.BLUE
            PlayerColor.GREEN -> PlayerColorDTO.GREEN
            PlayerColor.YELLOW -> PlayerColorDTO.YELLOW
        }

    /**
     * LoadCurrentGame reads this number back and recognises only 10, 15, 20, 25 and 30; any other
     * value comes back as ten seconds.
     */
    private fun Player.extractTimeToRespondDTO(): Int =
        this.timeToRespond.toSeconds()
}
