// Stand-in for RootEncoder's FLV AudioSize (repackaged by the app): sample sizes of FLV audio.
package com.evritro.app.feature_broadcast.utils.rtmp.flv.audio

enum class AudioSize(val value: Int) { SND_8_BIT(0), SND_16_BIT(1) }
