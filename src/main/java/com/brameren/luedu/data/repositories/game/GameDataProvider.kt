/*
 * Keeps the current game in a GameCache and republishes each change through a BehaviorSubject, so
 * observers get the latest game. Each change reads the cached game, builds a changed copy, writes
 * it to the cache and then emits it. reset instead builds an empty game, which createNewGame
 * stores itself. Reading currentGame while the cache is empty also stores a fresh empty game.
 */
package com.brameren.luedu.data.repositories.game

import com.brameren.luedu.core.extensions.add
import com.brameren.luedu.data.models.game.GameDTO
import com.brameren.luedu.data.models.game.PlayerDTO
import com.brameren.luedu.domain.repository.GameRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

internal class GameDataProvider(
    private val cache: GameCache,
): GameRepository {
    private val gameSubject = BehaviorSubject.create<GameDTO>()
    /**
     * Re-read from the cache on every access; a null cache falls back to a new game that is
     * already stored.
     */
    private val currentGame get() = cache.getGame() ?: createNewGame()

    init {
        // Seeds the subject so that subscribers receive the cached or new game at once.
        gameSubject.onNext(currentGame)
    }

    override val gameObservable: Observable<GameDTO>
        get() = gameSubject.cache()

    override fun savePlayer(player: PlayerDTO) {
        val updatedGame = currentGame.copy(players = update(currentGame.players, player))
        cache.setGame(updatedGame)
        gameSubject.onNext(updatedGame)
    }

    // Replaces the player with the same color, or appends it when none exists
    private fun update(players: List<PlayerDTO>, player: PlayerDTO): List<PlayerDTO> {
        // For example, with colors [A, B] and a new B player, index 1 is found and the result is
        // [A, newB], keeping order; index -1 falls through to players.add.
        return players
            .indexOfFirst { it.color == player.color }
            .takeIf { it >= 0 }
            ?.let { index ->
                players.toMutableList()
                    .apply {
                        // Removing and then inserting at the same index keeps the player's
                        // position in the list.
                        removeAt(index)
                        add(index, player)
                    }
                    .toList()
            } ?: players.add(player)
    }

    override fun start() {
        val updatedGame = currentGame.copy(started = true)
        cache.setGame(updatedGame)
        gameSubject.onNext(updatedGame)
    }

    override fun end() {
        val updatedGame = currentGame.copy(started = false)
        cache.setGame(updatedGame)
        gameSubject.onNext(updatedGame)
    }

    override fun reset() {
        val updatedGame = createNewGame()
        gameSubject.onNext(updatedGame)
    }

    private fun createNewGame(): GameDTO {
        return GameDTO(players = emptyList(), started = false)
            .apply { cache.setGame(this) }
    }
}
