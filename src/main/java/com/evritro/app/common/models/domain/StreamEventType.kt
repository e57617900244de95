package com.evritro.app.common.models.domain

import androidx.annotation.Keep

/**
 * Goes into parcels and navigation arguments by name.
 */
@Keep
enum class StreamEventType {
    PUBLIC,
    PRIVATE
}
