package com.evritro.app.feature_profile.domain.model

/**
 * The posts of a profile that one gallery page shows: authored, awarded or co-authored.
 */
enum class PostType {
    AUTHORED,
    AWARDED,
    CO_AUTHOR,
}
