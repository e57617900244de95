/*
 * Routes each emitted value through one of several flow-operator behaviours picked by the integer
 * code, using flow and any as the downstream collector or the collaborators that branch needs.
 * Most branches filter or transform the value and forward it to flow as a FlowCollector. One
 * branch hands the value to a ChangeHandler instead, and another stops upstream collection after
 * storing a match. Every branch casts its inputs without checking first, so the constructor
 * arguments must match the types its code expects or emit fails with a cast error.
 */
package app.flow2

import androidx.lifecycle.Lifecycle
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import androidx.viewpager2.widget.ViewPager2
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo
import app.broadcast.flow.SuccessState
import change.ChangeEvent
import change.ChangeHandler
import app.chat.MessageWithChatRoomId
import com.evritro.app.common.socket.data.model.StreamWatchersNumber
import com.evritro.app.feature_broadcast.presenter.broadcast.BroadcastViewModel
import com.evritro.app.feature_chat.domain.model.ChatRoom
import com.evritro.app.feature_live_streams.presenter.list.LiveStreamsFrag
import com.evritro.app.feature_notifications.data.repo.NotificationsRepoImpl
import com.evritro.app.feature_notifications.presenter.NotificationsViewModel
import com.evritro.app.feature_tracking.data.model.LaunchAppRequestDto
import com.evritro.app.feature_tracking.data.repo.ActivityTrackerImpl
import events.CreatedEvent
import events.DestroyedEvent
import events.PageSettledEvent
import events.VoteEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import target.Target
import ui.DeviceInfo

/**
 * Collector shared by several flow operators; [code] selects the operator,
 * [flow] and [any] hold the collaborators that operator needs.
 */
class SwitchingFlowCollector(
    val code: Int,
    val flow: Any?,
    val any: Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any code not listed below, such as 8 or 9, falls to the last branch, which emits the
        // pager's current item whatever the value is.
        when (code) {
            // Stores the first value matching the predicate and stops the upstream flow
            1 -> {
                if ((flow as suspend (Any?) -> Boolean)(value)) {
                    (any as Ref.ObjectRef<Any?>).element = value
                    // Passing this as the owner lets the operator that started collection
                    // recognise the abort as its own. The match is stored in the Ref before the
                    // throw.
                    throw AbortFlowException(this)
                }
            }

            2 -> {
                // Filters by runtime class, so values of any other type are dropped, and so is
                // null.
                if ((any as KClass<*>).isInstance(value)) {
                    (flow as FlowCollector<Any?>).emit(value)
                }
            }

            0 -> {
                // Forwards only messages whose room id equals the given chat room's id.
                if ((value as MessageWithChatRoomId).chatRoomId == (any as ChatRoom).id) {
                    (flow as FlowCollector<Any?>).emit(value)
                }
            }

            3 -> {
                (flow as ChangeHandler).handle(any as Target, value as ChangeEvent)
            }

            4 -> {
                val repo = (any as NotificationsViewModel).notificationsCache.value as NotificationsRepoImpl
                // When the cache is non-null it serves as the separator generator. With
                // SOURCE_COMPLETE, separators at the list ends appear only once the source has
                // finished loading. When the cache is null the page data passes through unchanged.
                val separator = repo.coAuthWaitingConfirmationCache?.let {
                    (value as PagingData<Any>).insertSeparators(TerminalSeparatorType.SOURCE_COMPLETE, it)
                } ?: value as PagingData<Any>
                (flow as FlowCollector<Any?>).emit(separator)
            }

            5 -> {
                // Only the first folding feature is forwarded. Layouts without one emit nothing.
                val foldingFeature = (value as WindowLayoutInfo).displayFeatures
                    .firstOrNull { it is FoldingFeature } as? FoldingFeature
                if (foldingFeature != null) {
                    (flow as FlowCollector<Any?>).emit(foldingFeature)
                }
            }

            6 -> {
                val watchersCountFlow = value as StreamWatchersNumber
                // If the state is not a SuccessState the right side is null, so any non-null
                // streamId is dropped.
                if (watchersCountFlow.streamId == (((any as BroadcastViewModel).state.value as? SuccessState)?.infoWithUrl?.streamId)) {
                    (flow as FlowCollector<Any?>).emit(value)
                }
            }

            7 -> {
                val tracker = any as ActivityTrackerImpl
                val deviceInfo = value as DeviceInfo
                // Joins the device fields with "||", for example "M||X||33". The call suspends,
                // and its result is emitted as is.
                val launchAppResult = tracker.api.launchApp(
                    LaunchAppRequestDto(
                        deviceInfo.manufacturer + "||" + deviceInfo.model + "||" + deviceInfo.apiVersion,
                        "2.0 137 debugOptimised",
                        "ANDROID"
                    )
                )
                (flow as FlowCollector<Any?>).emit(launchAppResult)
            }

            10 -> {
                // Any lifecycle event other than create or destroy throws IllegalStateException,
                // which ends the collection.
                val r3 = when (value as Lifecycle.Event) {
                    Lifecycle.Event.ON_CREATE -> CreatedEvent
                    // Records whether the activity is being recreated for a configuration change
                    // rather than finishing.
                    Lifecycle.Event.ON_DESTROY -> DestroyedEvent(((any as LiveStreamsFrag).requireActivity()).isChangingConfigurations)
                    else -> error("Unhandled event: $value")
                }

                (flow as FlowCollector<VoteEvent>).emit(r3)
            }

            else -> {
                (flow as FlowCollector<Any?>).emit(PageSettledEvent((any as ViewPager2).currentItem))
            }
        }
    }
}
