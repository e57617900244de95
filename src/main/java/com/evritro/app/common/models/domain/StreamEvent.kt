/*
 * Holds a stream event and flattens it into a Parcel field by field, so StreamEventCreator must
 * read the values back in the same order. Nullable numbers, booleans and the status are written
 * behind a presence int: 1 and then the value, or a lone 0. Nullable strings go straight through
 * writeString.
 */
package com.evritro.app.common.models.domain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.paging.Identifiable
import java.util.Date

data class StreamEvent(
    override val id: String,
    val type: StreamEventType,
    val status: StreamStatus?,
    val audioLink: String?,
    val streamLink: String?,
    val wallpaper: String?,
    val categories: List<String>,
    val hashTags: List<String>,
    val title: String,
    val description: String?,
    val location: String,
    val willStartAt: Date,
    val price: Float?,
    val soldInvitesCount: Int?,
    val duration: Int?,
    val promoters: EventPromoters,
    val isTicketBought: Boolean?
) : Identifiable, Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(type.name)
        // Status travels as its name, so RUNNING writes 1 and then the string RUNNING.
        status?.let {
            writeInt(1)
            writeString(status.name)
        } ?: writeInt(0)
        writeString(audioLink)
        writeString(streamLink)
        writeString(wallpaper)
        writeStringList(categories)
        writeStringList(hashTags)
        writeString(title)
        writeString(description)
        writeString(location)
        // writeSerializable stores the Date as a serialized object.
        writeSerializable(willStartAt)
        price?.let {
            writeInt(1)
            writeFloat(it)
        } ?: writeInt(0)
        soldInvitesCount?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        duration?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        // Promoters are written inline with no presence flag, so they cannot be null and the
        // reader must consume them at this position.
        promoters.writeToParcel(this, flags)
        // Three states: null writes 0, true writes 1 then 1, and false writes 1 then 0.
        isTicketBought?.let {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)
    }

    @Keep
    enum class StreamStatus {
        PENDING,
        READY_FOR_START,
        INTERRUPTED,
        SCHEDULED,
        RUNNING,
        FINISHED
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StreamEvent> = StreamEventCreator()
    }
}
