package com.evritro.app.feature_stream_events.presenter.event_details

import com.evritro.app.common.models.domain.StreamEvent
import com.evritro.app.common.models.domain.StreamEventType
import resources.ResourceProvider

val StreamEvent.isPublic: Boolean get() = type == StreamEventType.PUBLIC

/**
 * The promoters warning: the string resource with the joined promoter names as its argument.
 */
fun ResourceProvider.formatWarning(resId: Int, names: String): String = getString(resId, names)
