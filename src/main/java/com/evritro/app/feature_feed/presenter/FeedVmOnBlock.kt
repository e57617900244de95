/*
 * Toggles blocking of a user; success emits ActionDone(0) and failure goes to onError.
 */
package com.evritro.app.feature_feed.presenter

import feed.FeedEvent

private suspend fun FeedVm.onBlock(userId: String) {
    toggleBlockUserUseCase(userId).onSuccess { sendEvent(FeedEvent.ActionDone(0)) }
        .onFailure(::onError)
}
