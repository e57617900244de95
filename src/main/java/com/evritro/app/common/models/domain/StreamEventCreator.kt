/*
 * Rebuilds a StreamEvent from a parcel. Each `!!` read throws NullPointerException when a required
 * string or list is absent. The nested EventPromoters is read through its parcelize creator, at
 * its place in the sequence, and any read out of order shifts every later field.
 */
package com.evritro.app.common.models.domain

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import java.util.Date

class StreamEventCreator : Parcelable.Creator<StreamEvent> {

    /**
     * Reads the fields in the order StreamEvent.writeToParcel writes them; nullable fields carry
     * a presence flag first.
     */
    override fun createFromParcel(parcel: Parcel) = StreamEvent(
        parcel.readString()!!,
        StreamEventType.valueOf(parcel.readString()!!),
        if (parcel.readInt() != 0) StreamEvent.StreamStatus.valueOf(parcel.readString()!!) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readSerializable() as Date,
        if (parcel.readInt() != 0) parcel.readFloat() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcelableCreator<EventPromoters>().createFromParcel(parcel),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    )

    /**
     * Parcel calls this for typed arrays and fills the slots later; size 0 gives an empty array.
     */
    override fun newArray(size: Int): Array<StreamEvent?> {
        return Array(size) { null }
    }
}
