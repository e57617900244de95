package com.evritro.app.feature_stream_events.presenter.scheduled_event_update

/** The search among followers; the picked users come back under the given result key. */
typealias ToFollowersSearchDirections = app.events.ui.ToFollowersSearchFrag
