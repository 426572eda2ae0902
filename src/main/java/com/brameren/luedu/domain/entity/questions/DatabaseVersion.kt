/*
 * Holds an id and four per-table version numbers, made Parcelable so they can travel in a Parcel.
 * writeToParcel and createFromParcel must keep the same field order, and PendingUpdate embeds this
 * layout at the start of its own.
 */
package com.brameren.luedu.domain.entity.questions

import android.os.Parcel
import android.os.Parcelable

data class DatabaseVersion(
    val id: String = "",
    val questionVersion: Int = 0,
    val categoryVersion: Int = 0,
    val subjectVersion: Int = 0,
    val subjectClassVersion: Int = 0,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(questionVersion)
        parcel.writeInt(categoryVersion)
        parcel.writeInt(subjectVersion)
        parcel.writeInt(subjectClassVersion)
    }

    companion object CREATOR : Parcelable.Creator<DatabaseVersion> {
        /**
         * The id is read with a non-null assertion, so a null string in the parcel throws.
         */
        override fun createFromParcel(parcel: Parcel): DatabaseVersion = DatabaseVersion(
            id = parcel.readString()!!,
            questionVersion = parcel.readInt(),
            categoryVersion = parcel.readInt(),
            subjectVersion = parcel.readInt(),
            subjectClassVersion = parcel.readInt(),
        )

        override fun newArray(size: Int): Array<DatabaseVersion?> = arrayOfNulls(size)
    }
}
