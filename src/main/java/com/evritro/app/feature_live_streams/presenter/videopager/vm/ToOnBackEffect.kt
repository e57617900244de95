/*
 * Any share event becomes the BackEvent object, and none of its data is read.
 */
package com.evritro.app.feature_live_streams.presenter.videopager.vm

import contract.BackEvent
import contract.ShareEvent

internal fun ShareEvent.toOnBackEffect() = BackEvent
