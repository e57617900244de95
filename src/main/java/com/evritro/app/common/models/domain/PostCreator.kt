/*
 * Rebuilds a Post from a parcel by reading its 22 constructor arguments strictly by position, so
 * any change to Post's fields or their write order needs the same change here.
 */
package com.evritro.app.common.models.domain

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.evritro.app.feature_tops.domain.model.RatingType

class PostCreator : Parcelable.Creator<Post> {

    /**
     * Each !! throws NullPointerException if that string was written as null, and each valueOf
     * throws IllegalArgumentException for an unknown name. Lists are read as a count and then that
     * many items, so a count of 2 reads two names.
     */
    override fun createFromParcel(parcel: Parcel) = Post(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        User.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
        Post.Reaction.valueOf(parcel.readString()!!),
        List(parcel.readInt()) { RatingType.valueOf(parcel.readString()!!) },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcelableCreator<EventPromoters>().createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        List(parcel.readInt()) { parcelableCreator<AmbassadorChoice>().createFromParcel(parcel) },
        parcel.readInt() != 0,
        PostPhotoAspectRatio.valueOf(parcel.readString()!!)
    )

    override fun newArray(size: Int): Array<Post?> {
        return Array(size) { null }
    }
}
