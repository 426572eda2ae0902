/*
 * Maps game events to raw sound resources and hands them to the hosting MainActivity, so fragments
 * call one named method per event. Clicks and effects go to playSoundEffect, countdowns to
 * playTimerSound and answer or timeout feedback to playNarration. Every call goes through an as?
 * cast, so a detached fragment or one hosted by another activity plays nothing.
 */
package com.brameren.luedu.ui.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.brameren.luedu.R
import com.brameren.luedu.domain.entity.game.PlayerColor
import com.brameren.luedu.domain.entity.game.TimeToRespond
import com.brameren.luedu.ui.MainActivity

open class BaseFragment(@LayoutRes layoutRes: Int = 0) : Fragment(layoutRes) {

    fun playUiEffect() {
        (activity as? MainActivity)?.playSoundEffect(R.raw.ui_dugmici)
    }

    /**
     * Each of the four player colours has its own selection clip, routed like any other sound
     * effect.
     */
    fun playPlayerEffect(playerColor: PlayerColor) {
        when(playerColor){
            PlayerColor.RED -> (activity as? MainActivity)?.playSoundEffect(R.raw.biranje_igraca_crveni)
            PlayerColor.BLUE -> (activity as? MainActivity)?.playSoundEffect(R.raw.biranje_igraca_plavi)
            PlayerColor.YELLOW -> (activity as? MainActivity)?.playSoundEffect(R.raw.biranje_igraca_zuti)
            PlayerColor.GREEN -> (activity as? MainActivity)?.playSoundEffect(R.raw.biranje_igraca_zeleni)
        }
    }

    fun playTimerSound(timeToRespond: TimeToRespond){
        // Because this when is an expression, it must cover every TimeToRespond value, so a new
        // duration will not compile until it is given a countdown clip.
        val sound = when(timeToRespond){
            TimeToRespond.TEN_SECONDS -> R.raw.odbrojavanje_10_sec
            TimeToRespond.FIFTEEN_SECONDS -> R.raw.odbrojavanje_15_sec
            TimeToRespond.TWENTY_SECONDS -> R.raw.odbrojavanje_20_sec
            TimeToRespond.TWENTY_FIVE_SECONDS -> R.raw.odbrojavanje_25_sec
            TimeToRespond.THIRTY_SECONDS -> R.raw.odbrojavanje_30_sec
        }

        (activity as? MainActivity)?.playTimerSound(sound)
    }

    fun playStartEffect() {
        (activity as? MainActivity)?.playSoundEffect(R.raw.start)
    }

    fun playStartGameEffect() {
        (activity as? MainActivity)?.playSoundEffect(R.raw.zapocni_igru)
    }

    fun playDiceEffect() {
        (activity as? MainActivity)?.playSoundEffect(R.raw.kockica)
    }

    fun playAnswerFalse() {
        (activity as? MainActivity)?.playNarration(R.raw.netacan_odgovor)
    }

    fun playAnswerTrue() {
        (activity as? MainActivity)?.playNarration(R.raw.tacan_odgovor)
    }

    fun playTimeOut() {
        (activity as? MainActivity)?.playNarration(R.raw.vrijeme_je_isteklo)
    }
}
