package com.evritro.app.feature_broadcast.domain.models

import android.os.Parcel
import android.os.Parcelable

class RequestedPhotoCreator : Parcelable.Creator<RequestedPhoto> {

    /** Reads the three strings in the order RequestedPhoto.writeToParcel writes them. */
    override fun createFromParcel(parcel: Parcel) = RequestedPhoto(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun newArray(size: Int): Array<RequestedPhoto?> {
        return Array(size) { null }
    }
}
