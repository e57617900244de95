/*
 * Maps a promoter to its user name for the not-ready promoters warning.
 */
package com.evritro.app.feature_stream_events.presenter.event_details

import com.evritro.app.common.models.domain.EventPromoter

@JvmField
val NotReadyPromoterName: (EventPromoter) -> CharSequence = { it.user.name }
