/*
 * Wraps a downstream collector and, for every emitted page stream, applies
 * LoadNotificationsTransform to each FeedItem before forwarding the transformed PagingData.
 */
package com.evritro.app.feature_notifications.presenter

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.FlowCollector
import app.notifications.FeedItem

class NotificationsMapCollector(private val downstream: FlowCollector<PagingData<FeedItem>>) : FlowCollector<PagingData<FeedItem>> {
    override suspend fun emit(value: PagingData<FeedItem>) =
        downstream.emit(
            value.map(
                LoadNotificationsTransform()
            )
        )
}
