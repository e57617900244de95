package com.evritro.app.feature_broadcast.domain.models

import android.os.Parcel
import android.os.Parcelable

class PhotoToUploadCreator : Parcelable.Creator<PhotoToUpload> {

    /**
     * The RequestedPhoto is read in place through its CREATOR, so its fields come directly before
     * the two strings.
     */
    override fun createFromParcel(parcel: Parcel) = PhotoToUpload(
        RequestedPhoto.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun newArray(size: Int): Array<PhotoToUpload?> {
        return Array(size) { null }
    }
}
