package com.evritro.app.feature_model_release.presenter.delegate

import app.profile.state.UiState

/** downloadId is the DownloadManager id of the release PDF being downloaded, if any. */
data class ModelReleaseState(
    val isLoading: Boolean = false,
    val downloadId: Long? = null,
    val isSigning: Boolean = false,
) : UiState
