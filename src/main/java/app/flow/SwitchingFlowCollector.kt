/*
 * Forwards each upstream value to a delegate collector after a filter, cast or mapping chosen by a
 * fixed index, so one collector type serves many pipelines. Every emit switches on that index. A
 * value that fails an unchecked cast throws ClassCastException, and that error surfaces in the
 * upstream flow.
 */
package app.flow

import androidx.lifecycle.Lifecycle
import androidx.paging.PagingData
import chat.ChatMessage
import com.evritro.app.common.socket.data.model.StreamWatchersNumber
import com.evritro.app.feature_feed.domain.model.FeedItem
import errors.ErrorFactory
import kotlinx.coroutines.flow.FlowCollector
import live.hms.video.sdk.models.HMSRoleChangeRequest
import live.hms.video.sdk.models.role.HMSRole
import participants.ActionItem
import participants.ActionType
import socket.StreamData
import timber.log.Timber
import ui.SuccessResult
import app.util3.AppUtils
import videopager.PagerEvent
import videopager.ScreenStartOrStop
import videopager.WatcherNumberChanged

/**
 * Collector shared by several inlined flow operators; [index] selects which
 * filter or mapping is applied before forwarding to [delegate].
 */
class SwitchingFlowCollector(
    val delegate: FlowCollector<Any?>,
    val index: Int
) : FlowCollector<Any?> {
    /**
     * Filtered-out values return without calling the delegate. Forwarded values suspend until the
     * delegate finishes emitting.
     */
    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> {
                // The as? cast drops non-PagerEvent values silently instead of throwing.
                val event = value as? PagerEvent
                if (event != null) {
                    delegate.emit(event)
                }
            }
            1 -> {
                val number = value as StreamWatchersNumber
                val forest = Timber.Forest
                // A Timber tag applies only to the next log call, so it must be set right before
                // the log call below it.
                forest.tag("WatcherNumberChange")
                forest.a("WatcherNumberChangeEvent received: $number")
                delegate.emit(WatcherNumberChanged(number))
            }
            2 -> {
                val streamData = value as StreamData
                // The three components are passed positionally, in order, to ChatMessage.
                delegate.emit(ChatMessage(streamData.first, streamData.second, streamData.third))
            }
            3 -> {
                if (value != null) {
                    delegate.emit(value)
                }
            }
            4 -> {
                // The nullable cast means a null request, or one with no suggested role, emits
                // null downstream.
                val request = value as HMSRoleChangeRequest?
                val suggestedRole: HMSRole? = request?.suggestedRole
                delegate.emit(if (suggestedRole != null) AppUtils.toRoleModel(suggestedRole) else null)
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val result = value as Result<Unit>
                val error = result.exceptionOrNull()
                // A success emits SuccessResult wrapping Unit. A failure emits whatever
                // ErrorFactory builds from the exception.
                val outcome = if (error == null) {
                    SuccessResult(result.getOrNull() as Unit)
                } else {
                    ErrorFactory.fromThrowable(error)
                }
                delegate.emit(outcome)
            }
            6 -> {
                // For example, items typed [EXCLUDED, other] emit a one-item list; an empty input
                // still emits an empty list.
                val kept = ArrayList<Any?>()
                for (item in value as List<*>) {
                    if ((item as ActionItem).type != ActionType.EXCLUDED) {
                        kept.add(item)
                    }
                }
                delegate.emit(kept)
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                delegate.emit(value as PagingData<FeedItem>)
            }
            8 -> {
                val second = (value as Pair<*, *>).second
                // For example, Pair(x, null) emits nothing, and the first component is always
                // discarded.
                if (second != null) {
                    delegate.emit(second)
                }
            }
            9 -> {
                val event = value as Lifecycle.Event
                // Other events, such as ON_RESUME, are dropped.
                if (event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_STOP) {
                    delegate.emit(value)
                }
            }
            else -> {
                // Any index outside 0..9, including negative ones, expects Unit and maps each
                // value to ScreenStartOrStop.
                value as Unit
                delegate.emit(ScreenStartOrStop)
            }
        }
    }
}
