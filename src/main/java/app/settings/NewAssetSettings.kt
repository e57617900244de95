package app.settings

import serialization.FieldAlias

/**
 * playbackPolicy is bound to the serialized name playback_policy through FieldAlias.
 */
data class NewAssetSettings constructor(

    @FieldAlias("playback_policy")
    val playbackPolicy: List<String>

)
