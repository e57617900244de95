/*
 * Reduces the pager's ViewState for each MviAction by returning a changed copy; unhandled actions
 * return the state as is. Item-level actions update every LiveStreamItemUiModel, update only the
 * one at selectedIndex, or drop items whose stream id matches the action. Items of other types
 * always pass through unchanged, and null items stay null.
 */
package com.evritro.app.feature_live_streams.presenter.videopager.vm

import D8.CaptureLoadingState
import D8.ChatMessageEvent
import D8.ChatMuteResult
import D8.ClearMessageEvent
import D8.CommentState
import D8.ErrorEvent
import D8.LiveAudioStateEvent
import D8.LoadStreamRequest
import D8.LoadingStateEvent
import D8.MessageEvent
import D8.MviAction
import D8.PageSettledResult
import D8.ReportResult
import D8.SoundResult
import D8.ViewState
import D8.WatcherNumberChanged
import timber.log.Timber
import E8.LiveStreamItemUiModel

internal class MviViewModelToStates(
    private val viewModel: VideoPagerViewModel
) {

    /**
     * Never mutates viewState. Besides item updates, actions here reset the index, items,
     * chat-loading flag or message.
     */
    suspend operator fun invoke(
        viewState: ViewState,
        action: MviAction
    ): ViewState {
        // Both values come from the incoming state, so the selection changes only through
        // PageSettledResult or ErrorEvent.
        val state = viewState.items
        val selectedIndex = viewState.selectedIndex

        return when (action) {
            is ErrorEvent -> viewState.copy(
                selectedIndex = action.selectedIndex,
                items = action.items
            )

            is ChatMessageEvent -> viewState.copy(items = state?.mapIndexed { index, it ->
                if (it !is LiveStreamItemUiModel) it
                else {
                    // Matched by position: with selectedIndex 2, only the item at index 2 gets the
                    // message, and only if it is a stream item.
                    if (index != selectedIndex) it
                    else {
                        Timber.tag("ChatMessage")
                            .d("Message added to streamId UI state: ${it.stream.id}")
                        // Appends with plus, building a new item rather than changing the old one.
                        it.copy(chatMessages = it.chatMessages + action.message)
                    }
                }
            })

            is LiveAudioStateEvent -> viewState.copy(items = state?.map {
                // Applied to all stream items, not only the selected page; isFollowed,
                // isMessageLoading and isChatVisible below work the same way.
                if (it !is LiveStreamItemUiModel) it else it.copy(liveAudioEnabled = action.enabled)
            })

            is SoundResult -> viewState.copy(items = state?.map {
                if (it !is LiveStreamItemUiModel) it else it.copy(isFollowed = action.isFollowed)
            })

            is CommentState -> viewState.copy(items = state?.filter {
                (it as? LiveStreamItemUiModel)?.stream?.id != action.stream.id
            })

            is CaptureLoadingState -> viewState.copy(items = state?.map {
                if (it !is LiveStreamItemUiModel) it else it.copy(isMessageLoading = action.isLoading)
            })

            is ReportResult -> viewState.copy(items = state?.filter {
                (it as? LiveStreamItemUiModel)?.stream?.id != action.streamId
            })

            is ChatMuteResult -> viewState.copy(items = state?.map {
                if (it !is LiveStreamItemUiModel) it else it.copy(isChatVisible = action.isVisible)
            })

            is WatcherNumberChanged -> viewState.copy(items = state?.mapIndexed { index, it ->
                if (it !is LiveStreamItemUiModel) it
                else {
                    if (index != selectedIndex) it
                    else {
                        Timber.tag("WatchersNumber")
                            .d("watchersNumber added to streamId UI state: ${it.stream.id}")
                        // Overwrites the count: a watchers.number of 15 replaces the previous
                        // value rather than adding to it.
                        it.copy(viewersCount = action.watchers.number)
                    }
                }
            })

            is MessageEvent -> viewState.copy(message = action.message)

            is ClearMessageEvent -> viewState.copy(message = null)

            is PageSettledResult -> viewState.copy(selectedIndex = action.index, isChatLoading = false)

            is LoadStreamRequest -> viewState.copy(isChatLoading = true)

            is LoadingStateEvent -> viewState.copy(isLoading = action.isLoading)

            else -> viewState
        }
    }
}
