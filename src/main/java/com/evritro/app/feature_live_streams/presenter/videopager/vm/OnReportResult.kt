/*
 * Builds a report result from the report carried by a banner event.
 */
package com.evritro.app.feature_live_streams.presenter.videopager.vm

import videopager.BannerEvent
import videopager.ReportResult

internal fun ReportResult(reportBannerEvent: BannerEvent) = ReportResult(reportBannerEvent.report)
