/*
 * Routes callbacks from many listener interfaces to one target object: swipe refresh, fragment
 * results, tab titles, stream seeking, codec scoring, task completion, and WebRTC, audio and
 * camera events. The integer tag chooses which branch runs and what type target is cast to. Each
 * tag must be paired with a target of the matching type, or the callback fails with
 * ClassCastException when it fires. Several callbacks ignore the tag and always cast target to one
 * fixed type. The only state is the two constructor values, so an instance serves one target in
 * one role for its whole life.
 */
package app.events2

import app.analytics.AnalyticsLogger

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log

import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResult
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import checks.StateChecks

import codec.CodecInfo
import codec.CodecScoreProvider
import codec.CodecUtil

import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Task
import com.evritro.app.R
import com.evritro.app.common.analytics.Analytics
import com.evritro.app.common.utils.extensions.buildProfileLink
import com.evritro.app.feature_connections.presenter.connections_list.ConnectionsFrag
import com.evritro.app.feature_feed.domain.model.FeedType
import com.evritro.app.feature_photo_shots.presenter.MediaSourceContainerFrag
import com.evritro.app.feature_photo_shots.presenter.edit_photo.EditPhotoFrag
import com.evritro.app.feature_photo_shots.presenter.publish_photo.EventSearchContainerFrag
import com.evritro.app.feature_photo_shots.presenter.remote_gallery.RemoteGalleryFrag
import com.evritro.app.feature_profile.domain.model.NotificationsSettings
import com.evritro.app.feature_profile.presenter.my_profile.MyProfileFrag
import com.evritro.app.feature_profile.presenter.my_profile.MyProfileMenuFrag
import com.evritro.app.feature_stream_events.presenter.scheduled_event_list.ScheduledEventsListFrag
import com.evritro.app.feature_stream_events.presenter.scheduled_event_list.user.UserEventsFrag
import com.evritro.app.feature_stream_events.presenter.scheduled_event_update.UpdateScheduledStreamFrag
import com.evritro.app.feature_tops.presenter.TopsFrag

import format.TrackFormat

import functions.Mapper

import io.sentry.android.core.B_2
import io.sentry.q0
import io.sentry.r0

import java.io.IOException
import java.io.Serializable
import java.util.concurrent.CancellationException
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.internal.Ref

import links.LinkOpener

import live.hms.video.audio.BluetoothErrorType
import live.hms.video.audio.BluetoothErrors
import live.hms.video.audio.HMSAudioManagerLegacy
import live.hms.video.connection.HMSConnection
import live.hms.video.error.HMSException
import live.hms.video.media.capturers.HMSCameraCapturer
import live.hms.video.sdk.IErrorListener

import media.Util

import messaging.PendingBroadcast
import messaging.WakefulIntents

import nav.NavLookup

import org.webrtc.CameraSession
import org.webrtc.CameraVideoCapturer
import org.webrtc.RTCStatsCollectorCallback
import org.webrtc.RTCStatsReport

import app.profile.MyProfileViewState
import app.profile.ToFeedFrag

import rpc.GmsRpc

import seek.SampleIndexMapper
import seek.StreamInfo

import stats.StatsReceiver

import tasks.TaskCompleteListener
import tasks.TaskContinuation
import tasks.TaskResult

import app.tops.ui.TopsViewState

import app.ui.ListenerSink
import app.ui.TabConfigurator
import io.sentry.protocol.User

import utils.BundleExtras

import work.WorkItem
import work.WorkStage

@Suppress(
    "UNCHECKED_CAST",
    "NewApi",
    "DEPRECATION",
    "OVERRIDE_DEPRECATION"
)
/**
 * Both values are fixed at construction, and every branch below depends on them; a tag not matched
 * explicitly falls into the else branch of whichever callback is invoked.
 */
class CallbackDispatcher(val target: Any, val tag: Int) :
    SwipeRefreshLayout.OnRefreshListener,
    FragmentResultListener,
    SampleIndexMapper,
    TabConfigurator,
    r0,
    Mapper,
    IErrorListener,
    BluetoothErrors,
    RTCStatsCollectorCallback,
    CameraVideoCapturer.CameraSessionCallback,
    CodecScoreProvider,
    TaskContinuation,
    TaskCompleteListener {

    /**
     * Picks the title for tab position i. Tag 6 gives positions 1 and 2 their own strings and any
     * other position a default. Every other tag shows one string for position 0 and another for
     * all other positions.
     */
    override fun configure(sink: ListenerSink, i: Int) {
        when (tag) {
            6 -> with(target as ConnectionsFrag) {
                val title = when (i) {
                    1 -> getString(2132017263)
                    2 -> getString(2132017264)
                    else -> getString(2132017247)
                }
                sink.setTitle(title)
            }

            else -> with(target as MediaSourceContainerFrag) {
                val title = if (i == 0) getString(2132017693) else
                    getString(2132017692)
                sink.setTitle(title)
            }
        }
    }

    /**
     * Passes the item through unchanged; the cast of target only checks that it is a WorkStage and
     * throws ClassCastException otherwise.
     */
    override fun apply(t: Any?): Any? {
        val item = t as WorkItem?
        target as WorkStage
        return item
    }

    override fun onFragmentResult(s: String, bundle: Bundle) {
        when (tag) {
            2 -> with(target as UpdateScheduledStreamFrag) {
                bundle.getBoolean("KEY_SUCCESS", false)
                // Clears the stored result under this key so a listener registered later does not
                // receive it again.
                this.clearFragmentResult("LOCATION_SEARCH_RESULT")
            }

            18 -> with(target as EditPhotoFrag) {
                // A missing key reads as false here, so the photo is downloaded again only on an
                // explicit true.
                if (bundle.getBoolean("RE_DOWNLOAD_CONFIRM_RESULT_KEY")) {
                    downloadPhoto()
                }
            }

            20 -> with(target as EventSearchContainerFrag) {
                // Forwards the received bundle unchanged under the event search key before calling
                // p() on this fragment's navigation controller.
                this.setFragmentResult("EVENT_SEARCH_RESULT", bundle)
                NavLookup.controllerOf(this).p()
            }

            else -> with(target as MyProfileFrag) {
                // From API 33 the item is read through BundleExtras; older versions use the
                // deprecated getSerializable, where the as? cast yields null for a missing or
                // wrongly typed value.
                val menuItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    BundleExtras.getSelectedMenuItem(bundle) as MyProfileMenuFrag.MenuItem?
                } else {
                    bundle.getSerializable("MY_PROFILE_MENU_SELECTED_ITEM") as? MyProfileMenuFrag.MenuItem
                }

                // A null item skips navigation, but the result key is still cleared below.
                if (menuItem != null) {
                    // Branches on the enum ordinal, so reordering MenuItem constants changes which
                    // destination each selection opens; ordinals above 7 do nothing.
                    when (menuItem.ordinal) {
                        0 -> NavLookup.controllerOf(this).n(
                            ToFeedFrag(FeedType.FavoritesFeed)
                        )

                        1 -> NavLookup.controllerOf(this).l(R.id.actionToSavedTags, Bundle())
                        2 -> {
                            val navController = NavLookup.controllerOf(this)
                            // The settings come from the current view state; when profile is null,
                            // a null argument is stored under the key.
                            val settings: NotificationsSettings? =
                                (viewModelLazy.value.currentState() as MyProfileViewState).profile?.notificationSettings
                            val args = Bundle()
                            // The argument is stored according to what NotificationsSettings implements
                            if (Parcelable::class.java.isAssignableFrom(NotificationsSettings::class.java)) {
                                args.putParcelable("notificationSettings", settings as Parcelable?)
                            } else if (Serializable::class.java.isAssignableFrom(NotificationsSettings::class.java)) {
                                args.putSerializable("notificationSettings", settings as Serializable?)
                            }
                            navController.l(R.id.actionToNotificationsSettings, args)
                        }

                        3 -> {
                            val navController = NavLookup.controllerOf(this)
                            val notSafeContentAllowed =
                                (viewModelLazy.value.currentState() as MyProfileViewState).notSafeContentAllowed
                            val args = Bundle()
                            args.putBoolean("notSafeContentAllowed", notSafeContentAllowed)
                            navController.l(R.id.actionToSensitivityFilter, args)
                        }

                        4 -> NavLookup.controllerOf(this).l(R.id.actionToVerificationResult, Bundle())
                        5 -> NavLookup.controllerOf(this).l(R.id.actionToMyVerification, Bundle())
                        6 -> {
                            // Nothing is shared or logged when bioText is null; otherwise the
                            // share is logged before the link is opened.
                            bioText?.let { bio ->
                                val link = bio.buildProfileLink()
                                AnalyticsLogger.logShare(
                                    Analytics.ShareItemType.PROFILE,
                                    Analytics.ShareWay.BY_LINK,
                                    bio
                                )
                                val context = requireContext()
                                LinkOpener.openLink(context, link)
                            }
                        }

                        7 -> NavLookup.controllerOf(this).l(R.id.actionToGeoFencesList, Bundle())
                        else -> {}
                    }
                }
                // Cleared on every path, including a null item, so the same selection is not
                // handled twice.
                this.clearFragmentResult("MY_PROFILE_MENU_SELECTED_ITEM")
            }
        }
    }

    /**
     * Computes l * sampleRate / 1,000,000 and clamps it to [0, totalSamples - 1]. For example, l =
     * 500,000 with sampleRate 44,100 gives 22,050, and a value past the end clamps to the last
     * index.
     */
    override fun sampleIndexAt(l: Long): Long {
        (target as StreamInfo).let {
            return Util.constrainValue(
                l * it.sampleRate / 1000000L,
                0L,
                it.totalSamples - 1L
            )
        }
    }

    /**
     * Returns 1 only when the codec's mime type equals the track's sample mime type, or the
     * alternative from CodecUtil, and supportsFormat also accepts the track. A codec that matches
     * by mime type but fails supportsFormat still scores 0.
     */
    override fun score(t: Any?): Int {
        t as CodecInfo
        (target as TrackFormat).let {
            val mimeType = t.mimeType
            return if ((mimeType != it.sampleMimeType && mimeType != CodecUtil.alternativeMimeType(it)) || !t.supportsFormat(it, false)) 0 else 1
        }
    }

    /**
     * Tag 8 stores q.d in the shared reference, tags 9 and 10 act on their targets, and any other
     * tag stores q.b in the ObjectRef.
     */
    override fun e(q: q0) {
        when (tag) {
            8 -> {
                (target as AtomicReference<User?>).set(q.d)
            }

            9 -> {
                (target as B_2).let {
                    // Writes only while it.B still reads 0L, so the first non-null date wins; a
                    // null session or date leaves it at 0L for a later call.
                    if (it.B.get() == 0L) {
                        val session = q.l
                        if (session != null) {
                            val date = session.B
                            if (date != null) {
                                it.B.set(date.time)
                            }
                        }
                    }
                }
            }

            10 -> {
                (target as io.sentry.android.core.internal.gestures.d_2).let { listener ->
                    synchronized(q.n) {
                        if (q.b == listener.F) {
                            q.a()
                        }
                    }
                }
            }

            else -> {
                (target as Ref.ObjectRef<Any?>).let { objectRef ->
                    objectRef.element = q.b
                }
            }
        }
    }

    override fun onRefresh() {
        when (tag) {
            0 -> with(target as ScheduledEventsListFrag) {
                viewModelLazy.value.refreshEvents()
            }

            1 -> with(target as UserEventsFrag) {
                viewModelLazy.value.refreshEvents()
            }

            7 -> with(target as TopsFrag) {
                val viewModel = viewModelLazy.value
                // Skips re-initialising while the state reports loading, so pulling to refresh
                // during a load does not start a second one.
                if (!(viewModel.currentState() as TopsViewState).isLoading) {
                    viewModel.initFeeds()
                }
            }

            else -> with(target as RemoteGalleryFrag) {
                // Every tag other than 0, 1 and 7 lands here.
                loadPhotos(true)
            }
        }
    }

    override fun onBluetoothError(bluetoothErrorType: BluetoothErrorType) {
        HMSAudioManagerLegacy.b(target as HMSAudioManagerLegacy, bluetoothErrorType)
    }

    /**
     * The task itself is ignored. Tag 23 completes a wakeful intent, tag 24 sets a null result on
     * the pending broadcast, and any other tag cancels the future without interrupting it if it is
     * already running.
     */
    override fun onComplete(task: Task<*>) {
        when (tag) {
            23 -> WakefulIntents.complete(target as Intent)
            24 -> (target as PendingBroadcast).completion.setResult(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    /**
     * Relays to target, which must itself be an IErrorListener; passing this dispatcher as its own
     * target would recurse without end.
     */
    override fun onError(hMSException: HMSException) {
        (target as IErrorListener).onError(hMSException)
    }

    override fun onSetupDone(session: CameraSession) {
        HMSCameraCapturer.a(target as HMSCameraCapturer, session)
    }

    override fun onStatsDelivered(
        statsReport: RTCStatsReport?
    ) {
        HMSConnection.a(target as StatsReceiver, statsReport)
    }

    @Throws(IOException::class)
    override fun then(t: Task<*>): Any? {
        target as GmsRpc
        val task = t as TaskResult
        // Reads the task's fields under task.lock so that complete, canceled, exception and result
        // are seen together.
        val result = synchronized(task.lock) {
            // Precondition: the task must be complete, otherwise requireState fails with this
            // message.
            StateChecks.requireState(
                "Task is not yet complete",
                task.complete
            )
            if (task.canceled) {
                throw CancellationException("Task is already canceled.")
            }
            // Cancellation is checked first. An IOException from the task is rethrown as is, and
            // any other exception is wrapped in RuntimeExecutionException.
            if (IOException::class.java.isInstance(task.exception)) {
                throw IOException::class.java.cast(task.exception)
            }
            task.exception?.let { throw RuntimeExecutionException(it) }
            task.result
        }
        // A null result is reported as SERVICE_NOT_AVAILABLE.
        val bundle = result as Bundle?
        if (bundle == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }

        // Returns registration_id if present, else unregistered; the error key is examined only
        // when both are absent.
        bundle.getString("registration_id")?.let { return it }
        bundle.getString("unregistered")?.let { return it }

        val error = bundle.getString("error")
        // An error of RST becomes INSTANCE_ID_RESET; any other error text becomes the IOException
        // message.
        if ("RST" == error) {
            throw IOException("INSTANCE_ID_RESET")
        }

        error?.let { throw IOException(it) }
        // A bundle with none of the known keys is logged with a stack trace and then reported as
        // SERVICE_NOT_AVAILABLE.
        Log.w(
            "FirebaseMessaging",
            "Unexpected response: $bundle",
            Throwable()
        )
        throw IOException("SERVICE_NOT_AVAILABLE")
    }
}
