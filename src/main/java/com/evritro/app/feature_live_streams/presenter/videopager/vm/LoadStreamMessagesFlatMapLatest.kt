package com.evritro.app.feature_live_streams.presenter.videopager.vm

import contract.RoomEvent
import contract.StreamMessagesLoaded
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

// The event only restarts collection; the messages come from the shared source.
internal suspend fun VideoPagerViewModel.loadStreamMessages(
    downstream: FlowCollector<Any?>,
    event: RoomEvent,
) = downstream.emitAll(
    streamMessagesUseCase.repository.source.messages.asSharedFlow()
        .map { StreamMessagesLoaded(it) }
        .flowOn(streamMessagesUseCase.dispatcher)
)
