/*
 * Holds the user, stream and frame ids of a photo request and parcels them as three strings.
 */
package com.evritro.app.feature_broadcast.domain.models

import android.os.Parcel
import android.os.Parcelable

data class RequestedPhoto(
    val userId: String,
    val streamId: String,
    val frameId: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Read-back must follow this order, and PhotoToUpload writes these three first.
        out.writeString(userId)
        out.writeString(streamId)
        out.writeString(frameId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestedPhoto> = RequestedPhotoCreator()
    }
}
