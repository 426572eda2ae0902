/*
 * Game state made of the players and a started flag, passed between Android components as a
 * Parcelable.
 */
package com.brameren.luedu.domain.entity.game

import android.os.Parcel
import android.os.Parcelable

data class Game(val players: List<Player>, val isStarted: Boolean) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The order of writes is count, then players, then flag. createFromParcel reads in the
        // same order, so changing either side misaligns every later read.
        out.writeInt(players.size)
        players.forEach { it.writeToParcel(out, flags) }
        out.writeInt(if (isStarted) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Game> {
        override fun createFromParcel(parcel: Parcel): Game {
            val playerSize = parcel.readInt()
            // Each Player.CREATOR call consumes exactly the fields Player wrote, which leaves the
            // parcel at the next player or at the flag.
            val players = (0 until playerSize).map { Player.CREATOR.createFromParcel(parcel) }
            // Written as 1 or 0, and any nonzero value reads back as true.
            val isStarted = parcel.readInt() != 0
            return Game(players, isStarted)
        }

        override fun newArray(size: Int): Array<Game?> = arrayOfNulls(size)
    }
}
