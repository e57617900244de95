/*
 * Request body for creating a Mux stream; Gson writes its two fields under the snake_case keys
 * new_asset_settings and playback_policy.
 */
package com.evritro.app.feature_broadcast.data.remote.model.create_mux_stream.request

import com.google.gson.annotations.SerializedName
import app.settings.NewAssetSettings
import androidx.annotation.Keep

@Keep
data class CreateMuxStreamRequestBody(
    @field:SerializedName("new_asset_settings")
    val newAssetSettings: NewAssetSettings,
    @field:SerializedName("playback_policy")
    val playbackPolicy: List<String>,
)
