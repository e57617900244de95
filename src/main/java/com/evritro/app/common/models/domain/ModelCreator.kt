/*
 * Rebuilds an EventPromoter.Model from a parcel by reading a User, an Invite and an int flag, in
 * that order, which must match the order they were written.
 */
package com.evritro.app.common.models.domain

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class ModelCreator : Parcelable.Creator<EventPromoter.Model> {
    override fun createFromParcel(parcel: Parcel): EventPromoter.Model {
        // Any non-zero third int reads as true.
        return EventPromoter.Model(
            User.CREATOR.createFromParcel(parcel),
            parcelableCreator<Invite>().createFromParcel(parcel),
            parcel.readInt() != 0
        )
    }

    override fun newArray(size: Int): Array<EventPromoter.Model?> {
        return Array(size) { null }
    }
}
