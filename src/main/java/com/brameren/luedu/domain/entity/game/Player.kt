/*
 * A player's name, color, response time and subject class ids, made Parcelable so it can be nested
 * inside Game parcels.
 */
package com.brameren.luedu.domain.entity.game

import android.os.Parcel
import android.os.Parcelable

data class Player(
    val name: String,
    val color: PlayerColor,
    val timeToRespond: TimeToRespond,
    val subjectClassIds: List<String>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        // Both enums are stored by constant name, so renaming a constant breaks valueOf when the
        // parcel is read.
        out.writeString(color.name)
        out.writeString(timeToRespond.name)
        out.writeStringList(subjectClassIds)
    }

    companion object CREATOR : Parcelable.Creator<Player> {
        /**
         * Reads must follow the write order. A null string fails on !!, and an unknown enum name
         * makes valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel) = Player(
            parcel.readString()!!,
            PlayerColor.valueOf(parcel.readString()!!),
            TimeToRespond.valueOf(parcel.readString()!!),
            parcel.createStringArrayList()!!
        )

        override fun newArray(size: Int): Array<Player?> = arrayOfNulls(size)
    }
}
