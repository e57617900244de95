/*
 * Holds one ambassador choice: id is required, every other field may be null.
 */
package com.evritro.app.common.models.data

import androidx.annotation.Keep

@Keep
class AmbassadorChoiceDto(
    val id: String,
    val avatar: String?,
    val name: String?,
    val userName: String?,
    val isLive: Boolean?,
    val isActive: Boolean?,
    val isAmbassador: Boolean?,
)
