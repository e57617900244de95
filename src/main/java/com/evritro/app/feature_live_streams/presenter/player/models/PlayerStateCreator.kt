/*
 * The Parcelable creator that turns a Parcel back into a PlayerState, and sizes arrays of them.
 */
package com.evritro.app.feature_live_streams.presenter.player.models

import android.os.Parcel
import android.os.Parcelable

/** Reads a PlayerState in the order writeToParcel wrote it. */
object PlayerStateCreator : Parcelable.Creator<PlayerState> {

    override fun createFromParcel(parcel: Parcel): PlayerState {
        val currentMediaItemId = parcel.readString()
        // An int flag comes first: zero means no index and no second int is read; otherwise the
        // next int is the index, e.g. 1 then 3 gives index 3.
        val currentMediaItemIndex = if (parcel.readInt() == 0) null else parcel.readInt()
        val seekPositionMillis = parcel.readLong()
        // Any nonzero int reads as playing.
        val isPlaying = parcel.readInt() != 0
        return PlayerState(currentMediaItemId, currentMediaItemIndex, seekPositionMillis, isPlaying)
    }

    override fun newArray(size: Int): Array<PlayerState?> = arrayOfNulls(size)
}
