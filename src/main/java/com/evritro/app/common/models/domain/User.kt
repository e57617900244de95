/*
 * A parcelable user record that writes its four strings first and then its three optional values,
 * each behind a presence int that is followed by the value only when it is set.
 */
package com.evritro.app.common.models.domain

import android.os.Parcel
import android.os.Parcelable
import app.paging.Identifiable


data class User(
    override val id: String,
    val name: String,
    val userName: String,
    val avatar: String?,
    val isLive: Boolean?,
    val isAmbassador: Boolean?,
    val databaseId: Int?
) : Parcelable,
    Identifiable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(name)
        writeString(userName)
        writeString(avatar)
        isLive?.let {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)
        isAmbassador?.let {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)
        // For example, databaseId 42 writes 1 then 42, while null writes only 0, so a stored id of
        // 0 stays distinct from an absent one.
        databaseId?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
    }

    companion object {
        // Shared creator; the index selects the User model
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<User> = UserCreator()
    }
}
