/*
 * Loads the followed streamers into the header state; failures go to onError.
 */
package com.evritro.app.feature_feed.presenter

import app.feed.LiveStreamers

private suspend fun FeedVm.getFollowingStreamers() {
    followingStreamersUseCase().onSuccess {
        updateState(headerState = LiveStreamers(it))
    }.onFailure(::onError)
}
