/*
 * Maps a shutter-sound event to the single PlayShutterSoundEffect object without reading the
 * event.
 */
package com.evritro.app.feature_live_streams.presenter.videopager.vm

import videopager.PlayShutterSoundEffect
import videopager.PlayShutterSoundEvent

internal fun PlayCameraShutterSoundEffect(event: PlayShutterSoundEvent): PlayShutterSoundEffect {
    return PlayShutterSoundEffect
}
