/*
 * Holds the player's current media item, seek position and playing flag, and flattens them into a
 * Parcel so the state can travel through Android parceling. Reading back is left to
 * PlayerStateCreator, which has to consume the fields in the same order writeToParcel writes them.
 */
package com.evritro.app.feature_live_streams.presenter.player.models

import android.os.Parcel
import android.os.Parcelable

data class PlayerState(
    val currentMediaItemId: String?,
    val currentMediaItemIndex: Int?,
    val seekPositionMillis: Long,
    val isPlaying: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayerState> = PlayerStateCreator

        /**
         * Starting state with no item selected, position zero and playback on.
         */
        @JvmField
        val DEFAULT = PlayerState(
            currentMediaItemId = null,
            currentMediaItemIndex = null,
            seekPositionMillis = 0L,
            isPlaying = true
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(currentMediaItemId)
        // Presence flag, followed by the index when it is set
        val index = currentMediaItemIndex
        // For example, index 3 writes 1 and then 3, while null writes only 0.
        if (index == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(index)
        }
        out.writeLong(seekPositionMillis)
        // The Boolean is stored as the int 1 or 0.
        out.writeInt(if (isPlaying) 1 else 0)
    }
}
