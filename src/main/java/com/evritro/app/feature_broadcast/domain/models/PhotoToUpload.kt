/*
 * Pairs a requested photo's ids with its two URLs and writes all of them into a Parcel.
 */
package com.evritro.app.feature_broadcast.domain.models

import android.os.Parcel
import android.os.Parcelable

data class PhotoToUpload(
    val details: RequestedPhoto,
    val previewUrl: String,
    val originalUrl: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Details go first, then preview and original URLs; the creator has to read back in this
        // order.
        details.writeToParcel(out, flags)
        out.writeString(previewUrl)
        out.writeString(originalUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoToUpload> = PhotoToUploadCreator()
    }
}
