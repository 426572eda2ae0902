/*
 * Runs the game screen as a state machine: it exposes a GameState through LiveData and passes
 * GameEffects to create. On construction the state is Uninitialized, and a subscription to
 * loadCurrentGame is registered. Each game that arrives becomes Started or Created, depending on
 * isStarted. Clicks and the game action branch on the current state: Created allows adding or
 * editing players, and Started or SelectedPlayer select a player. From SelectedPlayer, the game
 * action moves on to choosing the question weight. Helpers that read currentGame rely on the
 * current state implementing InitializedGameState.
 */
package com.brameren.luedu.ui.game

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brameren.luedu.core.logging.createLogger
import com.brameren.luedu.core.rx.AppSchedulers
import com.brameren.luedu.domain.entity.game.Game
import com.brameren.luedu.domain.entity.game.Player
import com.brameren.luedu.domain.entity.game.PlayerColor
import com.brameren.luedu.domain.entity.game.PlayerColor.BLUE
import com.brameren.luedu.domain.entity.game.PlayerColor.GREEN
import com.brameren.luedu.domain.entity.game.PlayerColor.RED
import com.brameren.luedu.domain.entity.game.PlayerColor.YELLOW
import com.brameren.luedu.domain.usecase.game.EndGame
import com.brameren.luedu.domain.usecase.game.LoadCurrentGame
import com.brameren.luedu.domain.usecase.game.ResetGame
import com.brameren.luedu.domain.usecase.game.StartGame
import com.brameren.luedu.domain.usecase.game.UpdatePlayer
import com.brameren.luedu.ui.base.viewmodel.BaseViewModel
import com.brameren.luedu.ui.game.GameEffects.CreatePlayer
import com.brameren.luedu.ui.game.GameEffects.EditPlayer
import com.brameren.luedu.ui.game.GameEffects.SelectQuestionWeight
import com.brameren.luedu.ui.game.GameState.Created
import com.brameren.luedu.ui.game.GameState.Error
import com.brameren.luedu.ui.game.GameState.SelectedPlayer
import com.brameren.luedu.ui.game.GameState.Started
import com.brameren.luedu.ui.game.GameState.Uninitialized
import io.reactivex.rxjava3.disposables.Disposable

class GameViewModel(
    private val loadCurrentGame: LoadCurrentGame,
    private val updatePlayer: UpdatePlayer,
    private val startGame: StartGame,
    private val resetGame: ResetGame,
    private val endGame: EndGame,
    private val schedulers: AppSchedulers
) : BaseViewModel() {

    private val logger = createLogger()
    /**
     * The available colors keep this order, because they are built by removing taken colors from
     * this list.
     */
    private val allColors = listOf(RED, BLUE, GREEN, YELLOW)

    private val _gameState = MutableLiveData<GameState>()
    val gameState: LiveData<GameState> = _gameState

    init {
        // This is set synchronously, so currentState has a value before the first game arrives.
        _gameState.value = Uninitialized
        subscribe(registerGameDisposable())
    }

    fun start() = startGame()

    fun reset() = resetGame()

    fun end() = endGame()

    /**
     * An explicit cast is needed because currentState is a custom getter and so gets no smart
     * cast; states other than Created and SelectedPlayer do nothing.
     */
    fun performGameAction() = when (currentState) {
        is Created -> createPlayer()
        is SelectedPlayer -> selectQuestionWeight((currentState as SelectedPlayer).selectedPlayer)
        else -> {
        }
    }

    private fun createPlayer() {
        // Once four players exist (MAX_SIZE), no CreatePlayer effect is sent.
        if (canCreatePlayer()) create(CreatePlayer(extractAvailableColors()))
    }

    private fun selectQuestionWeight(player: Player) = create(SelectQuestionWeight(player))

    /**
     * Clicks while Uninitialized or Error are ignored.
     */
    fun playerClicked(playerColor: PlayerColor) = when (currentState) {
        is Created -> editPlayer(playerColor)
        is Started,
        is SelectedPlayer -> selectPlayer(playerColor)
        else -> {
        }
    }

    private fun editPlayer(playerColor: PlayerColor) {
        val player = currentGame.players.find { it.color == playerColor }
        // find yields null for a color no player has, and then no effect is sent; the only color
        // offered is the player's own, so editing cannot change it.
        if (player !== null) create(EditPlayer(player, extractAvailableColors(player.color)))
    }

    fun savePlayer(player: Player) = updatePlayer(player)

    private fun selectPlayer(playerColor: PlayerColor) {
        val game = currentGame
        // first throws NoSuchElementException if no player has the color; the next game emission
        // replaces SelectedPlayer with Started or Created.
        val player = game.players.first { it.color == playerColor }
        _gameState.value = SelectedPlayer(game, player)
    }

    /**
     * onErrorReturn turns a failure into a final Error state and completes the stream, so game
     * changes after an error are no longer observed.
     */
    private fun registerGameDisposable(): Disposable = loadCurrentGame()
        .subscribeOn(schedulers.io)
        .map<GameState> { game -> if (game.isStarted) Started(game) else Created(game) }
        .doOnNext { logger.debug("Game Created") }
        .doOnError { error -> logger.error("Game error", error) }
        .onErrorReturn { Error(it) }
        .observeOn(schedulers.ui)
        .subscribe({ _gameState.value = it }, {})

    private fun canCreatePlayer(): Boolean = currentGame.players.count() < MAX_SIZE

    /**
     * With one RED player only YELLOW is offered, the diagonal seat; with RED and GREEN taken,
     * BLUE and YELLOW remain; when allowed is given, only that color is returned.
     */
    private fun extractAvailableColors(allowed: PlayerColor? = null): List<PlayerColor> = allowed?.let { listOf(it) }
        ?: if (currentGame.players.count() == 1) listOf(getDiagonalColor(currentGame.players[0].color))
        else allColors.minus(getCurrentColors())

    private fun getCurrentColors(): List<PlayerColor> = currentGame.players.map { it.color }

    private fun getDiagonalColor(color: PlayerColor): PlayerColor = when (color) {
        RED -> YELLOW
        YELLOW -> RED
        BLUE -> GREEN
        GREEN -> BLUE
    }

    /**
     * Falls back to Uninitialized while no value has been set.
     */
    private val currentState: GameState
        get() = _gameState.value ?: Uninitialized

    /**
     * The cast throws if the state does not implement InitializedGameState; callers reach this
     * only from the Created, Started and SelectedPlayer branches.
     */
    private val currentGame: Game
        get() = (_gameState.value as InitializedGameState).game

    companion object {
        /**
         * canCreatePlayer compares against this, so a fifth player is never offered.
         */
        private const val MAX_SIZE = 4
    }
}
