package app.settings

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * playbackPolicy is bound to the serialized name playback_policy through FieldAlias.
 */
data class NewAssetSettings constructor(

    @FieldAlias("playback_policy")
    val playbackPolicy: List<String>

)
