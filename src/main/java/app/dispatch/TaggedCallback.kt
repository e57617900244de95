/*
 * Routes many unrelated callbacks through one class: each instance holds a target object and an
 * integer kind, and each overridden method switches on kind, or serves a single use, and casts
 * target to the type that branch needs. Event-store branches run SQL inside explicit transactions
 * whose endTransaction sits in finally, and kind 10 creates a kind 13 instance so apply can record
 * expired events as dropped before they are deleted. Player branches write into player stats or
 * forward a stored value to a sink passed in by the caller. Because the casts happen at call time,
 * a target paired with the wrong kind fails only when the callback fires.
 */
package app.dispatch

import analytics.PlayerHost
import analytics.PlayerStateImpl
import android.content.ClipData
import android.content.Context
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Display
import android.view.View
import androidx.fragment.app.j0_2
import codec.JsonFileCodec
import codec.TaskSource
import com.android.billingclient.api.d_2
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.gms.tasks.Task
import com.evritro.app.common.payments.google.PaymentsMediator
import com.evritro.app.feature_comment.presenter.CommentsFrag
import com.evritro.app.feature_location.presenter.location_search.LocationSearchContainerFrag
import com.evritro.app.feature_notifications.presenter.NotificationsFrag
import com.evritro.app.feature_profile.domain.model.UserBio
import com.evritro.app.feature_profile.presenter.profile.ProfileFrag
import com.evritro.app.feature_stream_events.presenter.create_event.CreateStreamContainerFrag
import com.evritro.app.feature_stream_events.presenter.scheduled_event_list.ScheduledEventsListContainerFrag
import content.ContentAttacher
import content.ContentBuilder
import content.ContentBuilderCompat
import continuation.TaskContinuation
import db.ChipSelectionTracker
import db.DbFactory
import db.DbHandle
import decoder.CounterDelta
import events.LogEventRecord
import functions.StoreFunction
import app.media.util.EventChannel
import inputcontent.ClipDescriptionHolder
import io.sentry.protocol.z_2
import io.sentry.q0
import io.sentry.r0
import app.startup.CursorMapper
import metrics.DroppedEventsSummary
import navigation.NavigationHelper
import network.InterceptorHolder
import persistence.EventStore
import persistence.GuardedSection
import playback.MediaSink
import playback.PlaybackHolder
import playback.RenderState
import app.navigation.ProfileViewState
import app.billing.state.PurchaseError
import app.billing.state.PurchaseResultFactory
import app.billing.state.PurchaseUpdate
import rows.RowMapper
import scheduling.DispatchWorker
import scheduling.StoreHolder
import support.DbCallback
import support.ListenerEvent
import support.Logger
import app.ui.ListenerSink
import app.ui.TabConfigurator
import timber.log.Timber
import tracks.TrackFormat
import app.pkg.ActivityUtils
import video.FrameReleaseTimer
import java.io.IOException

/**
 * The else branches take every kind not listed, so any kind that reaches a method without its own
 * branch is treated as that method's fallback case, and its target must be of that fallback type.
 */
class TaggedCallback(val target: Any?, val kind: Int) : TaskContinuation, j0_2,
    com.google.android.material.navigation.j_2, r0, DbFactory, StoreFunction, GuardedSection, TabConfigurator,
    ListenerEvent, androidx.swiperefreshlayout.widget.j_2 {
    constructor(host: PlayerHost, target: Any?, kind: Int) : this(target, kind)

    // Load-error events only keep the media record.
    constructor(
        host: PlayerHost,
        loadRecord: LoadRecord,
        mediaRecord: MediaRecord,
        error: IOException,
        wasCanceled: Boolean
    ) : this(mediaRecord, 21)

    /**
     * Handles a fragment result: kind 2 serves the profile screen, and any other kind serves the
     * location search container.
     */
    override fun b(str: String, bundle: Bundle) {
        when (kind) {
            2 -> {
                val it = this.target as ProfileFrag
                val string = bundle.getString("id")
                val loadedData = (it.currentState as ProfileViewState).profile
                // The ?. chain yields null when no profile is loaded, and getString also returns
                // null for a missing "id" key, so an absent id matches an unloaded profile and
                // still leads to p().
                val touId = loadedData?.bio?.id
                if (string == touId) {
                    NavigationHelper.navController(it).p()
                }
                // Runs whether or not the ids matched.
                it.parentFragmentManager.e("reportResult")
            }
            else -> {
                val bundle2 = bundle
                val it = this.target as LocationSearchContainerFrag
                com.android.billingclient.api.r_2.x(bundle2, it, "LOCATION_SEARCH_RESULT")
                // When the fragment has no activity the keyboard step is skipped, but p() still
                // runs.
                val activity = it.activity
                if (activity != null) {
                    ActivityUtils.hideKeyboard(activity)
                }
                NavigationHelper.navController(it).p()
            }
        }
    }

    /**
     * Used by kind 13: each row of the grouped expired-event query gives a count in column 0 and a
     * transport name in column 1, and each row is recorded as dropped with reason MESSAGE_TOO_OLD.
     * An empty cursor records nothing, and the result is always null.
     */
    override fun apply(p0: Any?): Any? {
        val cursor = p0 as Cursor
        val store = target as EventStore
        while (cursor.moveToNext()) {
            val _id = cursor.getInt(0)
            val transport = cursor.getString(1)
            store.recordLogEventDropped(_id, LogEventDropped.Reason.MESSAGE_TOO_OLD, transport)
        }
        return null
    }

    /**
     * Sets a tab label from string resources: the create-stream screen has two labels, one for tab
     * 0 and one for every other index, and the scheduled list has three, with indices above 1
     * sharing the last.
     */
    override fun configureTab(scope: ListenerSink, tag1: Int) {
        when (kind) {
            14 -> {
                val it = target as CreateStreamContainerFrag
                val string = if (tag1 == 0) {
                    it.getString(2132017309)
                } else {
                    it.getString(2132017307)
                }
                scope.setText(string)
            }
            else -> {
                val it = target as ScheduledEventsListContainerFrag
                val idx = when (tag1) {
                    0 -> 2132017769
                    1 -> 2132017310
                    else -> 2132017768
                }
                scope.setText(it.getString(idx))
            }
        }
    }

    override fun create(config: ChipSelectionTracker): DbHandle {
        val context = this.target as Context
        val callback = config.callback as DbCallback
        // Both null and empty names are rejected, so every database made here has a file name.
        val path = config.name as String?

        if (path.isNullOrEmpty())
            throw IllegalArgumentException(
                "Must set a non-null database name to a configuration that uses the " +
                        "no backup directory."
            )

        return io.sentry.android.sqlite.c_2.a(
            androidx.sqlite.db.framework.c_2(context, path, callback, true, true)
        )
    }

    /**
     * Copies the bio into a new user object, with id, user name, and country, ambassador flag and
     * follower count as strings, stores it on the scope, then hands the same object to each
     * observer in scope2.k.scopeObservers.
     */
    override fun e(scope2: q0) {
        val user = z_2()
        val bio = this.target as UserBio
        user.C = bio.id
        user.D = bio.userName
        user.I = com.google.android.play.core.appupdate.b_2.G(
            kotlin.collections.c_2.A(
                Pair("country", bio.country.toString()),
                Pair("is_ambassador", bio.isAmbassador.toString()),
                Pair("followers_count", bio.followersCount.toString())
            )
        )
        scope2.d = user

        for (it in scope2.k.scopeObservers) {
            it.c(user)
        }
    }

    /**
     * Refresh callback: kind 26 refreshes the notifications adapter, and any other kind refreshes
     * the comments view model.
     */
    override fun f() {
        when (kind) {
            26 -> {
                val it = target as NotificationsFrag
                it.infoAdapter.b()
            }
            else -> {
                val it = target as CommentsFrag
                it.viewModel.refresh()
            }
        }
    }

    /**
     * Kinds 9, 10 and 11 maintain the event store; any other kind treats target as a dispatch
     * worker.
     */
    override fun execute(): Any? {
        when (kind) {
            9 -> {
                val eventStore = target as EventStore
                val builder = RowMapper(2)
                val map = HashMap<Any?, Any?>()
                val db = eventStore.database()
                // If the query or mapping throws, setTransactionSuccessful is skipped and
                // endTransaction in finally ends the transaction without a commit.
                db.beginTransaction()
                val summary = try {
                    val result = EventStore.tryWithCursor(
                        db.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        CursorMapper(eventStore, map, builder, 5)
                    ) as DroppedEventsSummary
                    db.setTransactionSuccessful()
                    result
                } finally {
                    db.endTransaction()
                }
                return summary
            }
            10 -> {
                val store = target as EventStore
                // With now at 1,000,000 ms and cleanUpAgeMs at 600,000, the cutoff is 400,000, and
                // rows with timestamp_ms below it are counted and then deleted.
                val cutoffMs = store.clock.now() - store.config.cleanUpAgeMs
                val db = store.database()
                db.beginTransaction()
                val numDeleted = try {
                    val rowArgs = arrayOf(cutoffMs.toString())
                    val query = "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name"
                    // Kind 13 records the expired events as dropped (see apply).
                    EventStore.tryWithCursor(db.rawQuery(query, rowArgs), TaggedCallback(store, 13))
                    // The delete uses the same cutoff argument as the count query, and both run in
                    // one transaction, so the dropped counts recorded above cover exactly the rows
                    // deleted here.
                    val numDeleted = db.delete("events", "timestamp_ms < ?", rowArgs)
                    db.setTransactionSuccessful()
                    numDeleted
                } finally {
                    db.endTransaction()
                }
                // Returns the row count reported by delete.
                return numDeleted
            }
            11 -> {
                val it = (target as StoreHolder).store as EventStore
                val db = it.database()
                db.beginTransaction()
                try {
                    // Clearing the dropped-event table and stamping the upload time commit
                    // together, so the counters are not reset without the timestamp, or the
                    // reverse.
                    db.compileStatement("DELETE FROM log_event_dropped").execute()
                    db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + it.clock.now())
                        .execute()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                return null
            }
            else -> {
                val it = target as DispatchWorker
                val store = it.eventStore as EventStore
                @Suppress("UNCHECKED_CAST")
                for (event in store.inTransaction(SelectorFunction(10)) as Iterable<LogEventRecord>) {
                    it.scheduler.schedule(event, 1, false)
                }
                return null
            }
        }
    }

    /**
     * Commits IME content to the target view and returns true only when receiveContent returns
     * null.
     */
    fun commitInputContent(
        inputConnection: EventChannel,
        flags: Int,
        bundle: Bundle?
    ): Boolean {
        val sdkInt = Build.VERSION.SDK_INT
        var localBundle = bundle
        // Flag 1 asks for a read-URI permission grant.
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                (inputConnection.impl as ClipDescriptionHolder).requestPermission()
            } catch (e: Exception) {
                io.sentry.android.core.s_2.t(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e
                )
                return false
            }
            val parcelable = (inputConnection.impl as ClipDescriptionHolder).inputContentInfo() as Parcelable?
            localBundle = if (bundle == null) Bundle() else Bundle(bundle)
            localBundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }

        val info = inputConnection.impl as ClipDescriptionHolder
        val clip = ClipData(info.description, ClipData.Item(info.contentUri()))
        // API 31 and above use the EventChannel builder and older versions the compat builder;
        // both get source 2 and then the same link URI and extras.
        val builder: ContentBuilder = if (sdkInt >= 31) EventChannel(clip, 2)
        else ContentBuilderCompat().also {
            it.clip = clip
            it.source = 2
        }
        builder.setLinkUri(info.linkUri())
        builder.setExtras(localBundle)
        val payload = builder.build()

        return ContentAttacher.receiveContent(this.target as View, payload) == null
    }

    fun logMessage(message: String) {
        val holder = target as InterceptorHolder
        val tree = Timber.a
        tree.j(holder.tag)
        tree.a(message)
    }

    /**
     * Applies one stored value to the listener argument: kinds 16 to 19 forward to a media sink,
     * kinds 21 and 22 set player stats fields, and any other kind adds frame counters.
     */
    override fun invoke(p0: Any?) {
        when (kind) {
            16 -> (p0 as MediaSink).onRenderStateChanged(target as RenderState)
            17 -> (p0 as MediaSink).onTrackFormatChanged(target as TrackFormat)
            18 -> (p0 as MediaSink).onRenderStateChanged((target as PlaybackHolder).playbackInfo.renderState)
            19 -> (p0 as MediaSink).onMetadata(target as Metadata)
            // Kind 21 comes from the load-error constructor, whose target is the media record.
            21 -> {
                val stats = p0 as PlayerStateImpl
                stats.mediaFormat = (target as MediaRecord).format
            }
            22 -> (p0 as PlayerStateImpl).playbackError = target as PlaybackException
            else -> {
                val stats = p0 as PlayerStateImpl
                val target = target as CounterDelta
                // The counters accumulate: droppedFrameCount 3 plus droppedBuffers 2 gives 5.
                stats.droppedFrameCount += target.droppedBuffers
                stats.skippedFrameCount += target.skippedBuffers
            }
        }
    }

    /**
     * Derives the vsync period from the display refresh rate and sets the offset to 80 percent of
     * that period.
     */
    fun applyRefreshRate(display: Display?) {
        val it = target as FrameReleaseTimer
        when {
            display != null -> {
                val sampledRefreshRate = display.refreshRate.toDouble()
                // For 60 Hz, 1E9 / 60 is about 16,666,666.67, which toLong truncates to 16,666,666
                // ns; the offset is then 16,666,666 * 80 / 100 = 13,333,332 ns, with the multiply
                // done before the divide in integer math.
                it.vsyncDurationNs = (1E9 / sampledRefreshRate).toLong()
                it.vsyncOffsetNs = it.vsyncDurationNs * 80L / 100L
            }
            else -> {
                Logger.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate")

                // Unset time value
                it.vsyncDurationNs = -9223372036854775807L
                it.vsyncOffsetNs = -9223372036854775807L
            }
        }
    }

    /**
     * The argument is cast to JsonFileCodec, so any other type throws; the returned task is
     * produced from the target source.
     */
    override fun then(p0: Any?): Task<*> {
        val jsonFile = p0 as JsonFileCodec
        return io.sentry.config.a_2.j(target as TaskSource)
    }

    /**
     * Turns a billing callback into one event on the mediator's channel.
     */
    fun onPurchasesUpdated(billingResult: d_2, list: List<*>?) {
        val mediator = target as PaymentsMediator

        // A null list is logged as the text "empty purchase object".
        Timber.a.a(
            "PURCHASE UPDATED => $billingResult || " +
                    (list ?: "empty purchase object")
        )

        // Response code 0 yields a PurchaseUpdate carrying the list; any other code goes through
        // PurchaseResultFactory and is wrapped in a PurchaseError.
        val event = when (billingResult.a == 0) {
            true -> PurchaseUpdate(billingResult, list)
            else -> PurchaseError(PurchaseResultFactory.fromResponse(billingResult, list))
        }
        mediator.eventChannel.o(event)
    }

}
