package app.settings

import com.google.gson.annotations.SerializedName

/**
 * playbackPolicy is bound to the serialized name playback_policy through SerializedName.
 */
data class NewAssetSettings constructor(

    @SerializedName("playback_policy")
    val playbackPolicy: List<String>

)
