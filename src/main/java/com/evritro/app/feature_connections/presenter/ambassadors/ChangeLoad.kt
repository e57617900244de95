/*
 * Parcelable holder of an entry's id, follow flag and sync flag.
 */
package com.evritro.app.feature_connections.presenter.ambassadors

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
private data class ChangeLoad 
internal constructor(
    val isFollowed: Boolean,
    val isSynchronized: Boolean,
    val id: String,
) : Parcelable
