/*
 * Holds one live stream's details as an immutable value; @Parcelize generates the Parcelable code
 * so a Stream can be passed in Android bundles and intents.
 */
package com.evritro.app.feature_live_streams.domain.model

import android.os.Parcelable
import com.evritro.app.common.models.domain.User
import kotlinx.parcelize.Parcelize

@Parcelize
data class Stream(
    val id: String,
    val title: String,
    val startAt: String?,
    val location: String,
    val user: User,
    val link: String,
    val audioLink: String,
    val categories: List<String>,
    val hashTags: List<String>,
):Parcelable
