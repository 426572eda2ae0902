/*
 * Models the result of a database update check as one of three cases: a pending update that
 * carries the target DatabaseVersion and four per-table flags, or one of two stateless objects.
 * Only PendingUpdate is Parcelable. It writes the version first and then the four booleans as
 * ints, and createFromParcel must read them back in exactly that order.
 */
package com.brameren.luedu.domain.entity.questions

import android.os.Parcel
import android.os.Parcelable

sealed class DatabaseUpdate {
    data class PendingUpdate(
        val version: DatabaseVersion,
        val updateCategories: Boolean,
        val updateSubjects: Boolean,
        val updateSubjectClass: Boolean,
        val updateQuestion: Boolean,
    ) : DatabaseUpdate(), Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            version.writeToParcel(parcel, flags)
            // Each boolean is stored as 1 or 0, and reading treats any nonzero int as true.
            parcel.writeInt(if (updateCategories) 1 else 0)
            parcel.writeInt(if (updateSubjects) 1 else 0)
            parcel.writeInt(if (updateSubjectClass) 1 else 0)
            parcel.writeInt(if (updateQuestion) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<PendingUpdate> {
            override fun createFromParcel(parcel: Parcel): PendingUpdate = PendingUpdate(
                version = DatabaseVersion.createFromParcel(parcel),
                updateCategories = parcel.readInt() != 0,
                updateSubjects = parcel.readInt() != 0,
                updateSubjectClass = parcel.readInt() != 0,
                updateQuestion = parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<PendingUpdate?> = arrayOfNulls(size)
        }
    }

    object NoUpdate : DatabaseUpdate()

    object SkipUpdate : DatabaseUpdate()
}
