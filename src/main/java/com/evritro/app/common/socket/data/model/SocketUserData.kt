/*
 * Sender profile nested in a socket payload; every field is nullable and defaults to null when not
 * given.
 */
package com.evritro.app.common.socket.data.model

import androidx.annotation.Keep

@Keep
data class SocketUserData(
    val id: String? = null,
    val avatar: String? = null,
    val name: String? = null,
    val userName: String? = null,
    val isLive: Boolean? = null,
    val isActive: Boolean? = null,
    val isAmbassador: Boolean? = null
)
