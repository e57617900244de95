package com.evritro.app.feature_stream_events.presenter.followers_search

import androidx.paging.PagingData
import androidx.paging.map
import com.evritro.app.common.models.domain.User
import com.evritro.app.feature_connections.domain.model.ConnectionType
import com.evritro.app.feature_connections.domain.usecase.GetConnectionsUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/** The users of a connection list of [profileId] (mine when null), filtered by [text]. */
fun GetConnectionsUseCase.searchConnections(profileId: String?, type: ConnectionType, text: String?): Flow<PagingData<User>> =
    pagedConnections(profileId, type, text).map { page -> page.map { it.data } }

/** A failed search ends the collecting job instead of crashing it. */
fun <T> Flow<T>.cancelJobOnFailure(): Flow<T> = catch { currentCoroutineContext().cancel(CancellationException(it.message, it)) }
