/*
 * Rebuilds an EventPromoter.Photographer from a parcel by reading a User and then an Invite, so
 * the parcel must hold them in that order.
 */
package com.evritro.app.common.models.domain

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class PhotographerCreator : Parcelable.Creator<EventPromoter.Photographer> {
    override fun createFromParcel(parcel: Parcel): EventPromoter.Photographer {
        return EventPromoter.Photographer(
            User.CREATOR.createFromParcel(parcel),
            parcelableCreator<Invite>().createFromParcel(parcel)
        )
    }

    /**
     * Slots start as null for the caller to fill.
     */
    override fun newArray(size: Int): Array<EventPromoter.Photographer?> {
        return Array(size) { null }
    }
}
