package com.evritro.app.common.models.domain

import android.os.Parcel
import android.os.Parcelable

class UserCreator : Parcelable.Creator<User> {

    /**
     * Reads the fields in the order User.writeToParcel writes them; nullable fields carry a
     * presence flag first.
     */
    override fun createFromParcel(parcel: Parcel) = User(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun newArray(size: Int): Array<User?> {
        return Array(size) { null }
    }
}
