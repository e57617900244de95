/*
 * Turns each upstream value into zero or one emission to a downstream collector, with a fixed
 * index choosing the behaviour for the lifetime of the instance. A few indices map every value to
 * a new event or cast and wrap it, and the rest pass on only values of one event type and drop all
 * others. Nothing is buffered or kept between calls, so each emit suspends only while the
 * downstream emit runs, or returns at once when the value is dropped.
 */
package app.flow

import chat.ChatMessage
import kotlinx.coroutines.flow.FlowCollector
import liveaudio.ActionItem
import liveaudio.LiveAudioPlaying
import pagercontract.BannerEvent
import pagercontract.CaptureResult
import pagercontract.ChatEvent
import pagercontract.ChatMessageEvent
import pagercontract.DialogEvent
import pagercontract.DonateEvent
import pagercontract.ErrorEvent
import pagercontract.ExitEvent
import pagercontract.FailureEvent
import pagercontract.FollowEvent
import pagercontract.GiftEvent
import pagercontract.KickEvent
import pagercontract.LeaveEvent
import pagercontract.LiveAudioStateEvent
import pagercontract.LoadStreamRequest
import pagercontract.ModeratorEvent
import pagercontract.OpenProfileEvent
import pagercontract.PageSettledEvent
import pagercontract.PageSettledResult
import pagercontract.PlayShutterSoundEvent
import pagercontract.PollEvent
import pagercontract.ProfileEvent
import pagercontract.RoomEvent
import pagercontract.SendMessageEvent
import pagercontract.ShareEvent
import pagercontract.SnackbarEvent
import pagercontract.ToastEvent
import pagercontract.VoteEvent
import timber.log.Timber

/**
 * Collector shared by the video pager's map and filterIsInstance operators;
 * [caseIndex] selects which mapping or type filter is applied before forwarding to [downstream].
 */
class SwitchingCollector(
    val downstream: FlowCollector<Any?>,
    val caseIndex: Int
) : FlowCollector<Any?> {

    /**
     * Returns without emitting when a type filter rejects the value; in the casting branches a
     * value of the wrong type throws ClassCastException, which reaches the upstream flow.
     */
    override suspend fun emit(value: Any?) {
        // Any index outside 0 to 28, negative ones included, falls through to the final branch and
        // passes on only DialogEvent values.
        when (caseIndex) {
            // Player creation and current-item mappings
            0 -> downstream.emit(LoadStreamRequest)
            // The value must be a Throwable; it is wrapped rather than thrown, so the error
            // reaches downstream as an ordinary item.
            1 -> downstream.emit(FailureEvent((value as Throwable)))
            // Emits the first active item, so [inactive, active A, active B] emits A; an empty
            // list, or one with no active item, emits null instead of skipping.
            2 -> downstream.emit((value as List<ActionItem>).firstOrNull { it.active })
            // Effect filters
            3 -> if (value is PageSettledResult) downstream.emit(value)
            // Filter branches pass on the same instance unchanged, and because the check is `is`,
            // subtypes of the named class pass as well.
            4 -> if (value is FailureEvent) downstream.emit(value)
            5 -> if (value is ToastEvent) downstream.emit(value)
            6 -> if (value is ShareEvent) downstream.emit(value)
            7 -> if (value is ModeratorEvent) downstream.emit(value)
            8 -> if (value is OpenProfileEvent) downstream.emit(value)
            9 -> if (value is PlayShutterSoundEvent) downstream.emit(value)
            10 -> {
                // Only a LiveAudioPlaying state counts as playing; any other state, null included,
                // emits false.
                val playing = (value as ActionItem).state is LiveAudioPlaying
                Timber.tag("LiveAudio").d("Live Audio state changed: $playing")
                downstream.emit(LiveAudioStateEvent(playing))
            }
            11 -> {
                // This bare cast throws if the value is not a ChatMessage, and otherwise lets the
                // next two lines treat it as one.
                value as ChatMessage
                Timber.tag("ChatMessage").d("Message received: $value")
                downstream.emit(ChatMessageEvent(value))
            }
            // Result filters
            12 -> if (value is ExitEvent) downstream.emit(value)
            13 -> if (value is KickEvent) downstream.emit(value)
            14 -> if (value is ErrorEvent) downstream.emit(value)
            15 -> if (value is CaptureResult) downstream.emit(value)
            16 -> if (value is BannerEvent) downstream.emit(value)
            17 -> if (value is LeaveEvent) downstream.emit(value)
            18 -> if (value is ChatEvent) downstream.emit(value)
            19 -> if (value is SendMessageEvent) downstream.emit(value)
            20 -> if (value is DonateEvent) downstream.emit(value)
            21 -> if (value is GiftEvent) downstream.emit(value)
            22 -> if (value is FollowEvent) downstream.emit(value)
            23 -> if (value is ProfileEvent) downstream.emit(value)
            24 -> if (value is SnackbarEvent) downstream.emit(value)
            25 -> if (value is RoomEvent) downstream.emit(value)
            26 -> if (value is PollEvent) downstream.emit(value)
            27 -> if (value is VoteEvent) downstream.emit(value)
            28 -> if (value is PageSettledEvent) downstream.emit(value)
            else -> if (value is DialogEvent) downstream.emit(value)
        }
    }
}
