/*
 * Holds the player being created or edited and exposes it as LiveData. One of the two setup calls
 * must run first to move the state from Uninitialized to Updated. After that, each update replaces
 * the state with a copy of the current player that has one field changed. The launch and submit
 * methods read the current player and send one-off effects through create. Submit sends a save
 * effect only when at least one topic is chosen.
 */
package com.brameren.luedu.ui.game.player

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brameren.luedu.core.logging.createLogger
import com.brameren.luedu.domain.entity.game.Player
import com.brameren.luedu.domain.entity.game.PlayerColor
import com.brameren.luedu.domain.entity.game.TimeToRespond
import com.brameren.luedu.ui.base.viewmodel.BaseViewModel
import com.brameren.luedu.ui.base.viewmodel.ViewModelState

class AddPlayerViewModel : BaseViewModel() {
    private val logger = createLogger()

    private val _playerState : MutableLiveData<PlayerState> = MutableLiveData()
    val playerState : LiveData<PlayerState> = _playerState

    sealed class PlayerState : ViewModelState {
        object Uninitialized : PlayerState()
        data class Updated(val player: Player) : PlayerState()
    }

    init {
        _playerState.value = PlayerState.Uninitialized
        logger.debug("INIT VM")
    }

    fun setup(player: Player){
        _playerState.value = PlayerState.Updated(player = player)
        logger.debug("SETUP PLAYER")
    }

    /**
     * The new player takes the first color, so a list of [a, b] gives a player colored a with an
     * empty name, ten seconds to respond and no topics. An empty list makes first() throw
     * NoSuchElementException.
     */
    fun setup(availableColors: List<PlayerColor>){
        val player = createNewPlayer(availableColors.first())
        _playerState.value = PlayerState.Updated(player = player)
        logger.debug("CREATE NEW PLAYER")
    }

    /**
     * Each update posts a new Updated instance so observers get a fresh value. Fields not named in
     * the copy are carried over from the current player.
     */
    fun updateName(name: String) {
        _playerState.value = PlayerState.Updated(
            player = getCurrentPlayer().copy(name = name)
        )
    }

    fun updateColor(playerColor: PlayerColor) {
        _playerState.value = PlayerState.Updated(
            player = getCurrentPlayer().copy(color = playerColor)
        )
    }

    fun updateTopics(subjectClassIds: List<String>) {
        _playerState.value = PlayerState.Updated(
            player = getCurrentPlayer().copy(subjectClassIds = subjectClassIds)
        )
    }

    fun updateTimeToRespond(timeToRespond: TimeToRespond){
        _playerState.value = PlayerState.Updated(
            player = getCurrentPlayer().copy(timeToRespond = timeToRespond)
        )
    }

    /**
     * The current topic ids are passed along so the topic picker opens with them already selected.
     */
    fun launchSelectTopics(){
        val selectedTopics = getCurrentPlayer().subjectClassIds
        create(AddPlayerEffect.SelectTopics(selectedTopics))
    }

    fun launchTimeToRespond(){
        val timeToRespond = getCurrentPlayer().timeToRespond
        create(AddPlayerEffect.SelectTimeToRespond(timeToRespond))
    }

    fun submit() {
        // A player with no topic ids gets ShowTopicsRequired and nothing is saved. With one or
        // more ids, the current player is sent in SavePlayer.
        if(getCurrentPlayer().subjectClassIds.isEmpty()) {
            create(AddPlayerEffect.ShowTopicsRequired)
        } else {
            val player = getCurrentPlayer()
            create(AddPlayerEffect.SavePlayer(player))
        }
    }

    private fun createNewPlayer(playerColor: PlayerColor): Player = Player(
        name = "",
        color = playerColor,
        timeToRespond = TimeToRespond.TEN_SECONDS,
        subjectClassIds = listOf()
    )

    /**
     * If this is called before either setup, the state is still Uninitialized and the cast throws
     * ClassCastException.
     */
    private fun getCurrentPlayer(): Player =
        (_playerState.value as PlayerState.Updated).player
}
