/*
 * Any follow event yields the PlayShutterSoundEvent object, and none of its data is used.
 */
package com.evritro.app.feature_live_streams.presenter.videopager.vm

import contract.FollowEvent
import contract.PlayShutterSoundEvent

internal fun FollowEvent.toOnCameraShutterSoundResult() = PlayShutterSoundEvent
