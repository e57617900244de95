/*
 * Forwards a page-settled event's index to the view model's setUpPage.
 */
package com.evritro.app.feature_live_streams.presenter.videopager.vm

import videopager.PageSettledEvent

internal suspend fun VideoPagerViewModel.onPageSettledResults(event: PageSettledEvent) {
    setUpPage(index = event.index)
}
