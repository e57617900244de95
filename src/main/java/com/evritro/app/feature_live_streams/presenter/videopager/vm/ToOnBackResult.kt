/*
 * Any pager event maps to the ShareEvent object, and none of its fields is read.
 */
package com.evritro.app.feature_live_streams.presenter.videopager.vm

import contract.PagerEvent
import contract.ShareEvent

internal fun PagerEvent.toOnBackResult() = ShareEvent
