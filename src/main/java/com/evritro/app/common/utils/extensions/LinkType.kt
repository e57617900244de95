package com.evritro.app.common.utils.extensions

/**
 * Where a profile link points; INSTAGRAM and TIKTOK open in their app when it is installed.
 */
enum class LinkType(val appPackage: String?) {
    UNSPECIFIED(null),
    INSTAGRAM("com.instagram.android"),
    TIKTOK("com.zhiliaoapp.musically")
}
