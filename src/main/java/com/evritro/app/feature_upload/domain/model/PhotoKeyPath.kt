/*
 * Holds original and resized object keys plus a base URL, joined into full URLs.
 */
package com.evritro.app.feature_upload.domain.model

import androidx.annotation.Keep

@Keep
data class PhotoKeyPath(
    val originalKey: String,
    val resizedKey: String,
    val cdnUrl: String,
) {
    /**
     * Plain concatenation on each read: base "cdn/" plus "a.jpg" gives "cdn/a.jpg", so cdnUrl must
     * end in its own separator.
     */
    val originalUrl get() = cdnUrl + originalKey
    val previewUrl get() = cdnUrl + resizedKey
}
