package com.evritro.app.feature_photo_shots.domain.model

/**
 * Where a remote photo stands on this device: not known yet, only on the server, being
 * downloaded, or saved in the gallery.
 */
enum class DownloadStatus {
    UNKNOWN,
    REMOTE,
    IN_PROGRESS,
    DOWNLOADED,
}
