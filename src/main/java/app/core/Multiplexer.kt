/*
 * Multiplexer packs many unrelated helpers into one class: each constructor sets kind and fills
 * the untyped slots first, second and third with the objects one role needs, and the methods cast
 * those slots back. The roles include a cue timeline, billing event logging, view model lookup,
 * DRM manager caching, extractor selection, a trimmed line reader, module loading into a
 * definition registry, emoji glyph checks and per-activity layout caching. A method works only on
 * an instance whose constructor filled the slots as that method expects; otherwise a cast throws
 * ClassCastException or a !! throws NullPointerException. Some roles pair up: the fallback branch
 * of constructor(kind) creates a second Multiplexer as its definition registry, and loadModules
 * writes into that registry's maps. Methods that share slots across threads lock on first, so it
 * must be a non-null lock object for them.
 */
package app.core

import adsbinder.LifecycleCallbacksProxy
import adsbinder.VideoControllerBinder
import adslog.AdsLogger
import android.animation.ValueAnimator
import android.app.Activity
import android.content.ClipDescription
import android.content.ContentResolver
import android.content.Context
import android.graphics.Rect
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.provider.Settings
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.T_2
import androidx.lifecycle.U_2
import androidx.lifecycle.V_2
import androidx.lifecycle.X_2
import androidx.lifecycle.Y_2
import androidx.lifecycle.Z
import androidx.window.layout.x_2
import app.flags.FlagValueProvider
import audio.AudioFormatInfo
import audio.AudioStage
import audio.PlaybackSink
import audio.SilenceSkipper
import audio.SpeedChanger
import audio.StreamEventCallback
import billinglog.BillingTransport
import captions.CueTimeline
import com.android.billingclient.api.n_2
import com.android.billingclient.api.r_2
import com.facebook.crypto.CryptoConfig
import com.google.android.datatransport.Priority
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException
import com.google.android.gms.internal.ads.wa_2
import com.google.android.gms.internal.play_billing.i0_2
import com.google.android.gms.internal.play_billing.l0_2
import com.google.android.gms.internal.play_billing.p0_2
import com.google.android.gms.internal.play_billing.r0
import com.google.android.gms.internal.play_billing.t0_2
import com.google.android.gms.internal.play_billing.x0_2
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.evritro.app.common.utils.extensions._7zArchiveFileKt
import databinding.ProgressOverlayBinding
import datasource.DataReader
import datasource.HttpSourceFactory
import destination.BackendDestination
import drmhttp.LicenseRequestCallback
import drmsession.DrmSessionProvider
import emoji.DefaultGlyphChecker
import emoji.EmojiInfo
import emoji.EmojiReplacementSpan
import emoji.GlyphChecker
import emojidata.GlyphRepository
import encoding.PayloadEncoding
import extract.ExtractorFactory
import extract.ExtractorInputImpl
import extract.ExtractorSink
import extract.MediaExtractor
import factories.DefinitionFactory
import helpers.PolicyHelper
import inputcontent.ClipDescriptionHolder
import io.sentry.K0_2
import keystore.KeyChainStore
import listeners.OnSuccessListener
import loading.LoadingCallback
import logging.LevelLogger
import media.Checks
import media.MediaUtil
import mediaitem.DrmSettings
import mediaitem.MediaEntry
import modules.ModuleSpec
import motion.AnimatorCallbacks
import motion.BackCallbackApi33
import motion.BackCallbackApi34
import multipart.PartMediaType
import paint.PaintApi23
import paint.PaintCompatHelper
import pairs.SimplePair
import parameters.ParameterSource
import scheduling.PendingTaskRegistry
import app.scope.ScopeRegistry
import sorting.TypedComparator
import transport.LogEventRecord
import transport.TransportRuntimeAccess
import videoads.VideoLifecycleCallbacks
import viewmodelextras.BaseCreationExtras
import viewmodelextras.EmptyExtras
import viewmodelextras.MutableExtras
import webvtt.TimedCue
import java.io.BufferedReader
import java.io.EOFException
import java.io.IOException
import java.nio.ByteBuffer
import java.util.AbstractCollection
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.NoSuchElementException
import java.util.Queue
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.locks.ReentrantLock
import org.koin.core.error.DefinitionOverrideException
import org.koin.core.logger.Level

/**
 * Every overridden callback reads the slots as one particular constructor fills them, so the
 * interfaces listed here are usable only on instances built for that role.
 */
class Multiplexer : OnSuccessListener,
    CueTimeline,
    LoadingCallback,
    ClipDescriptionHolder,
    androidx.window.layout.b_2,
    n_2
{
    // Every constructor sets kind; toString prints the value chain only when it is 12, and the
    // load callbacks branch on 14.
    @JvmField
    var kind: Int = 0

    // first, second and third have no fixed meaning; see each constructor for what it stores, and
    // each method for the casts it performs on them.
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    // Only kind is set; all three slots stay null.
    constructor(
        kind: Int,
        flag: Boolean
    ) {
        this.kind = kind
    }

    companion object {
        @JvmField
        var sInstance: Multiplexer? = null

        /**
         * Builds a new DRM session manager from the settings: a license callback backed by a fresh
         * HttpSourceFactory with no user agent, the settings' license URL and headers, an empty
         * key request parameter map, PolicyHelper(false) and the settings' scheme, session and key
         * set options.
         */
        @JvmStatic
        fun buildDrmSession(drmSettings: DrmSettings): com.google.android.exoplayer2.drm.b_2 {
            val dataSourceFactory = HttpSourceFactory()
            dataSourceFactory.userAgent = null
            val licenseUri = drmSettings.licenseUri
            val licenseUrl: String? = licenseUri?.toString()
            val forceDefault = drmSettings.forceDefaultLicenseUri
            val callback = LicenseRequestCallback()
            // Forcing the default license URL needs a non-empty URL: forceDefaultLicenseUri true
            // with licenseUri null makes licenseUrl null, TextUtils.isEmpty returns true and the
            // argument check fails.
            Checks.checkArgument(!forceDefault || !TextUtils.isEmpty(licenseUrl))
            callback.dataSourceFactory = dataSourceFactory
            callback.defaultLicenseUrl = licenseUrl
            callback.forceDefaultLicenseUrl = forceDefault
            callback.keyRequestProperties = HashMap<String, String>()
            val iterator = drmSettings.requestHeaders.entries.h_3()
            while (iterator.hasNext()) {
                val entry = iterator.next() as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as String
                // Each header is copied into keyRequestProperties while holding the lock of that
                // same map.
                synchronized(callback.keyRequestProperties as HashMap<*, *>) {
                    (callback.keyRequestProperties as HashMap<String, String>).put(key, value)
                }
            }
            val keyRequestParameters = HashMap<String, String>()
            val loadErrorPolicy = PolicyHelper(false)
            val uuid = drmSettings.schemeUuid
            val mediaDrmProvider = com.google.android.exoplayer2.drm.f_2.d
            // A missing scheme UUID throws NullPointerException here, before the manager is built.
            uuid!!
            val multiSession = drmSettings.multiSession
            val playClearSamplesWithoutKeys = drmSettings.playClearContentWithoutKey
            val sessionTrackTypes = com.google.common.primitives.a_2.f(drmSettings.forcedSessionTrackTypes)
            // Every forced track type must be 1 or 2; any other value fails the argument check and
            // no manager is created.
            for (trackType in sessionTrackTypes) {
                Checks.checkArgument(trackType == 2 || trackType == 1)
            }
            // The clone gives the manager its own IntArray, separate from sessionTrackTypes.
            val trackTypesCopy = sessionTrackTypes.clone()
            val manager = com.google.android.exoplayer2.drm.b_2(
                uuid, mediaDrmProvider, callback, keyRequestParameters, multiSession, trackTypesCopy,
                playClearSamplesWithoutKeys, loadErrorPolicy, 300000L
            )
            val keySetId = drmSettings.keySetId
            // The key set id is copied so the manager holds its own array; a null id stays null.
            val keySetIdCopy = if (keySetId != null) Arrays.copyOf(keySetId, keySetId.size) else null
            // The state check requires M to be empty before V is set to 0 and W to the copied key
            // set id.
            Checks.checkState(manager.M.isEmpty())
            manager.V = 0
            manager.W = keySetIdCopy
            return manager
        }

        // Deletes a whole replacement span when the cursor touches it.
        @JvmStatic
        fun deleteSpanAtCursor(editable: Editable, event: KeyEvent, forward: Boolean): Boolean {
            // Any modifier in the event's meta state returns false without touching the text.
            if (!KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                return false
            }
            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            // Only a collapsed cursor is handled: both ends set and equal. A range selection or a
            // missing selection returns false.
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                val spans = editable.getSpans(selectionStart, selectionEnd, EmojiReplacementSpan::class.java)
                if (spans != null && spans.size > 0) {
                    for (span in spans) {
                        val spanStart = editable.getSpanStart(span)
                        val spanEnd = editable.getSpanEnd(span)
                        // A span is deleted whole when deleting forward from its start, backward
                        // from its end, or when the cursor is strictly inside it. With a span at
                        // 3..5: cursor 5 and forward false deletes 3..5; cursor 4 deletes it in
                        // either direction; cursor 3 with forward false matches none of the three
                        // cases.
                        if (forward && spanStart == selectionStart || !forward && spanEnd == selectionStart
                            || selectionStart > spanStart && selectionStart < spanEnd
                        ) {
                            editable.delete(spanStart, spanEnd)
                            // The first matching span ends the loop, so only one span is removed
                            // per key event.
                            return true
                        }
                    }
                }
            }
            return false
        }
    }

    // A null priority is rejected here, so build reports a missing priority only when this setter
    // was never called.
    fun setPriority(
        priority: Priority?
    ) {
        if (priority == null) {
            throw NullPointerException("Null priority")
        }
        third = priority
    }

    // Stores the callbacks in third and, if a controller is already in second, hands them to it
    // wrapped in a LifecycleCallbacksProxy. A RemoteException from the controller is logged, not
    // rethrown. The lock is first, which must be non-null.
    fun setVideoLifecycleCallbacks(callbacks: VideoLifecycleCallbacks?) {
        synchronized(first!!) {
            third = callbacks
            val controller = second as VideoControllerBinder?
            if (controller != null) {
                try {
                    controller.setLifecycleCallbacks(LifecycleCallbacksProxy(callbacks))
                } catch (e: RemoteException) {
                    AdsLogger.error(
                        "Unable to call setVideoLifecycleCallbacks on video controller.",
                        e
                    )
                }
            }
        }
    }

    // With a null event nothing happens. Otherwise a message is built with x0_2.t(), first is
    // added through x0_2.q when present, the event through x0_2.r, and the result is sent through
    // the BillingTransport in third. Any Throwable is logged under BillingLogger and not rethrown.
    fun logBillingEvent(
        event: i0_2?
    ) {
        if (event == null) {
            return
        }
        try {
            val r01 = x0_2.t()
            val r07 = first as r0?
            if (r07 != null) {
                r01.d()
                x0_2.q(r01.C as x0_2, r07)
            }
            r01.d()
            x0_2.r(r01.C as x0_2, event)
            (third as BillingTransport).send(r01.b() as x0_2)
        } catch (th: Throwable) {
            com.google.android.gms.internal.play_billing.d_2.g("BillingLogger", "Unable to log.", th)
        }
    }

    // Same steps as logBillingEvent, except that the event is added through x0_2.s.
    fun logBillingEventDetail(
        event: l0_2?
    ) {
        if (event == null) {
            return
        }
        try {
            val r01 = x0_2.t()
            val r07 = first as r0?
            if (r07 != null) {
                r01.d()
                x0_2.q(r01.C as x0_2, r07)
            }
            r01.d()
            x0_2.s(r01.C as x0_2, event)
            (third as BillingTransport).send(r01.b() as x0_2)
        } catch (th: Throwable) {
            com.google.android.gms.internal.play_billing.d_2.g("BillingLogger", "Unable to log.", th)
        }
    }

    // Stores the controller, then re-applies any callbacks already in third through
    // setVideoLifecycleCallbacks. Controller and callbacks can therefore be set in either order.
    // The nested lock on first is re-entrant for the same thread.
    fun setVideoController(
        controller: VideoControllerBinder?
    ) {
        synchronized(first!!) {
            second = controller
            val callbacks = third as VideoLifecycleCallbacks?
            if (callbacks != null) {
                setVideoLifecycleCallbacks(callbacks)
            }
        }
    }

    // Builds a p0_2 payload from i, z and the list, then passes it to sendBillingLog. A failure
    // while building is logged as a payload failure and turns into a null payload, which
    // sendBillingLog ignores. No exception reaches the caller.
    fun logBillingEventPayload(
        i: Int,
        list: List<*>?,
        z: Boolean
    ) {
        try {
            var p02: p0_2?
            try {
                val p0s = p0_2.u()
                p0s.d()
                p0_2.t(p0s.C as p0_2, i)
                p0s.d()
                p0_2.r(p0s.C as p0_2)
                p0s.d()
                p0_2.q(p0s.C as p0_2, z)
                // A list whose class does not extend AbstractCollection fails this cast inside the
                // inner try, so it is reported as a payload failure.
                val collection = list as AbstractCollection<*>?
                p0s.d()
                p0_2.s(p0s.C as p0_2, collection)
                p02 = p0s.b() as p0_2
            } catch (e: Exception) {
                com.google.android.gms.internal.play_billing.d_2.g("BillingLogger", "Unable to create logging payload", e)
                p02 = null
            }
            sendBillingLog(p02)
        } catch (th2: Throwable) {
            com.google.android.gms.internal.play_billing.d_2.g("BillingLogger", "Unable to log.", th2)
        }
    }

    fun sendBillingLog(
        payload: p0_2?
    ) {
        if (payload == null) {
            return
        }
        // Without a logging context in first, the payload is dropped before any work.
        val loggingContext = first as r0? ?: return
        val context = second as Context?
        try {
            try {
                var string: String? = null
                // The android_id setting is read only when a Context was given; with no Context
                // the hash falls back to 0.
                val resolver: ContentResolver? = context?.contentResolver
                if (resolver != null) {
                    string = Settings.Secure.getString(resolver, "android_id")
                }
                val hashCode = if (string == null) {
                    0
                } else {
                    com.google.android.gms.internal.play_billing.f_2.a.a(string).a()
                }
                // Sample by a hash of the device id
                val remainder = hashCode % 100 % 100L
                // A negative remainder is shifted up by 100, so a hash leaving -7 becomes 93,
                // putting the value in 0..99 before the comparison.
                if ((if (remainder < 0L) remainder + 100L else remainder).toInt() >= 0L) {
                    return
                }
            } catch (e: Exception) {
                // An exception while reading the id or hashing ends the call without sending.
                return
            }
            val r01 = x0_2.t()
            r01.d()
            x0_2.q(r01.C as x0_2, loggingContext)
            r01.d()
            x0_2.o(r01.C as x0_2, payload)
            val t0s = t0_2.o()
            // Flag a on r_2 is set to true under a lock on r_2's class, so concurrent callers
            // agree on its value.
            synchronized(r_2::class.java) {
                if (!r_2.a) {
                    r_2.a = true
                }
            }
            t0s.d()
            t0_2.n(t0s.C as t0_2)
            r01.d()
            x0_2.p(r01.C as x0_2, t0s.b() as t0_2)
            (third as BillingTransport).send(r01.b() as x0_2)
        } catch (th: Throwable) {
            com.google.android.gms.internal.play_billing.d_2.g("BillingLogger", "Unable to log.", th)
        }
    }

    // Caches layout info per activity in the WeakHashMap in third under the ReentrantLock in
    // second. Info equal to the cached value returns early. New info is stored, then forwarded to
    // first after the lock is released, so the forwarded call runs without holding the lock.
    override fun a(activity: Activity, layoutInfo: x_2?) {
        val lock = second as ReentrantLock
        lock.lock()
        val infos = third as WeakHashMap<Activity, x_2?>
        try {
            // Kotlin == uses equals. An activity not yet in the map reads as null, so its first
            // report of null layout info also returns here without being forwarded.
            if (layoutInfo == infos[activity]) {
                return
            }
            infos.put(activity, layoutInfo)
        } finally {
            lock.unlock()
        }
        (first as androidx.window.layout.b_2).a(
            activity,
            layoutInfo
        )
    }

    // Searches the sorted times in third. A result at or past the end means no later event, so
    // with four times an index of 4 becomes -1.
    override fun getNextEventTimeIndex(j: Long): Int {
        val sortedTimes = third as LongArray
        var indexOf = MediaUtil.binarySearchCeil(sortedTimes, j, false)
        if (indexOf >= sortedTimes.size) {
            indexOf = -1
        }
        return indexOf
    }

    override fun getContentUri(): Uri? = first as Uri?

    override fun requestPermission() {}

    // The three load callbacks each use a different slot: onLoadStarted shows the progress bar of
    // the binding in first, onLoadFailed hides the one in second and onSuccess hides the one in
    // third.
    override fun onLoadStarted() {
        when (kind) {
            14 -> {
                _7zArchiveFileKt.setVisibleIf(
                    (first as ProgressOverlayBinding).progressBar,
                    true,
                    true
                )
            }
            else -> {
                _7zArchiveFileKt.setVisibleIf(
                    (first as ProgressOverlayBinding).progressBar,
                    true,
                    true
                )
            }
        }
    }

    override fun onLoadFailed() {
        when (kind) {
            14 -> {
                _7zArchiveFileKt.setVisibleIf(
                    (second as ProgressOverlayBinding).progressBar,
                    false,
                    true
                )
            }
            else -> {
                _7zArchiveFileKt.setVisibleIf(
                    (second as ProgressOverlayBinding).progressBar,
                    false,
                    true
                )
            }
        }
    }

    // The index must lie in 0 until size, otherwise an argument check fails. Reading the sorted
    // array makes index 0 the earliest time.
    override fun getEventTime(i: Int): Long {
        Checks.checkArgument(i >= 0)
        val times = third as LongArray
        Checks.checkArgument(i < times.size)
        return times[i]
    }

    // For the clip description role, the content URI is in first, the description in second and
    // the link URI in third; getInputContentInfo always returns null.
    override fun getDescription(): ClipDescription? = second as ClipDescription?

    override fun getLinkUri(): Uri? = third as Uri?

    override fun getInputContentInfo(): Any? = null

    // Pairs the int array with the animator in a FlagValueProvider kept in first's list. The
    // AnimatorCallbacks in third are added as a listener, so one callbacks object listens to every
    // animator added here.
    fun addAnimatorUpdate(
        arrayOfInt: IntArray,
        floatValue: ValueAnimator
    ) {
        val tuple =
            FlagValueProvider(arrayOfInt, floatValue)
        floatValue.addListener(third as AnimatorCallbacks)
        (first as ArrayList<FlagValueProvider>).add(
            tuple
        )
    }

    // Collects the names of missing required values: backendName when first is null and priority
    // when third is null. The byte array in second may stay null. With neither set, the message
    // reads "Missing required properties: backendName priority".
    fun build(): LogEventRecord {
        var str2 = if (first as String? == null) " backendName" else ""
        if (third as Priority? == null) {
            str2 = str2 + " priority"
        }
        return if (!str2.isEmpty()) {
            throw IllegalStateException(
                StringBuilder().append("Missing required properties:").append(str2).toString()
            )
        } else LogEventRecord(
            first as String,
            second as ByteArray?,
            third as Priority
        )
    }

    // A cue is active when start <= j < end, read from the pairs in second. For a cue spanning
    // 1000..2000, j=1000 includes it and j=2000 does not. Cues whose line equals -3.4028235E38f
    // are set apart, sorted with TypedComparator(5) and rebuilt with line -1, -2, … and lineType
    // 1. They are then appended after the cues that already had a line.
    override fun getCues(j: Long): List<Any?> {
        val cues = ArrayList<Any?>()
        val unsetLineCues = ArrayList<TimedCue>()
        var cueIndex = 0
        while (true) {
            val cueInfos = first as List<*>
            if (cueIndex >= cueInfos.size) {
                break
            }
            var timeIndex = cueIndex * 2
            val jArr = second as LongArray
            if (jArr[timeIndex] <= j) {
                // The index moves from the start time at 2i to the end time at 2i+1 of the same
                // cue.
                timeIndex++
                if (j < jArr[timeIndex]) {
                    val info = cueInfos[cueIndex] as TimedCue
                    val cue = info.cue
                    if (cue.line == -3.4028235E38f) {
                        unsetLineCues.add(info)
                    } else {
                        cues.add(cue)
                    }
                }
            }
            cueIndex++
        }
        Collections.sort(
            unsetLineCues,
            TypedComparator(5)
        )
        var index = 0
        while (index < unsetLineCues.size) {
            val builder = unsetLineCues[index].cue.buildUpon()
            builder.line = -1 - index
            builder.lineType = 1
            cues.add(builder.build())
            index++
        }
        return cues
    }

    // The key is the fixed prefix plus the canonical name, so a.b.Vm gives
    // "androidx.lifecycle.ViewModelProvider.DefaultKey:a.b.Vm". Local and anonymous classes have
    // no canonical name and throw IllegalArgumentException.
    fun getViewModel(
        cls: Class<*>
    ): U_2 = getViewModelByKey(
        cls,
        StringBuilder().append(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:"
        ).append(
            cls.canonicalName ?: throw IllegalArgumentException(
                "Local and anonymous classes can not be ViewModels"
            )
        ).toString()
    )

    // Removes the key from the registry's task map under that map's lock, then cancels the
    // scheduled future without interrupting it if it is already running.
    override fun onComplete(task: Task<*>) {
        val registry = first as PendingTaskRegistry
        val key = second as String
        val future: Future<*> = third as ScheduledFuture<*>
        synchronized(registry.tasks) {
            registry.tasks.remove(key)
        }
        future.cancel(false)
    }

    override fun onSuccess() {
        when (kind) {
            14 -> {
                _7zArchiveFileKt.setVisibleIf(
                    (third as ProgressOverlayBinding).progressBar,
                    false,
                    true
                )
            }
            else -> {
                _7zArchiveFileKt.setVisibleIf(
                    (third as ProgressOverlayBinding).progressBar,
                    false,
                    true
                )
            }
        }
    }

    // Looks the key up in the map held in the store's field a. An instance of cls is returned as
    // it is, after being passed to a when the factory is also a Y_2. A missing entry or one of
    // another class goes on to creation. In that case the old entry is replaced and gets
    // onCleared.
    fun getViewModelByKey(
        cls: Class<*>,
        str: String
    ): U_2 {
        val store = first as Z
        val viewModels = store.a
        val existing = viewModels.get(str) as U_2?
        val isInstance = cls.isInstance(existing)
        val factory = second as X_2?
        if (isInstance) {
            val requeryFactory = if (factory is Y_2) factory else null
            if (requeryFactory != null) {
                requeryFactory.a(
                    existing!!
                )
            }
            return existing as U_2
        }
        // The creation extras are a mutable copy of the defaults in third, with the key added
        // under V_2.D so the factory can read it.
        val mutableCreationExtras: BaseCreationExtras =
            MutableExtras(
                third as BaseCreationExtras
            )
        mutableCreationExtras.map.put(
            V_2.D,
            str
        )
        var viewModel: U_2
        try {
            viewModel =
                factory!!.create(
                    cls as Class<U_2>,
                    mutableCreationExtras
                )
        } catch (e: AbstractMethodError) {
            viewModel =
                factory!!.create(
                    cls as Class<U_2>
                )
        }
        (viewModels.put(str, viewModel) as U_2?)?.onCleared()
        return viewModel
    }

    // localConfig!! throws when the item has none. Without DRM settings, or below SDK 18, the item
    // gets UNSUPPORTED. Otherwise a manager is rebuilt only when the settings differ from those
    // cached in second. Two items with equal settings therefore share one manager, and different
    // settings replace it.
    fun getDrmSessionManager(
        mediaItem: MediaEntry
    ): DrmSessionProvider {
        val drmSettings = mediaItem.localConfig!!.drmConfig
        if (drmSettings != null && MediaUtil.SDK_INT >= 18) {
            val manager = synchronized(first!!) {
                if (!MediaUtil.areEqual(
                        drmSettings,
                        second as DrmSettings?
                    )
                ) {
                    second = drmSettings
                    third = buildDrmSession(drmSettings)
                }
                third as com.google.android.exoplayer2.drm.b_2
            }
            return manager
        }
        return DrmSessionProvider.UNSUPPORTED
    }

    // The array holds a start and an end per cue, so three cues give a count of 6.
    override fun getEventTimeCount(): Int = (third as LongArray).size

    // Returns -1 until extractWithExtractors has stored an input in third.
    fun getPosition(): Long {
        return if (third as ExtractorInputImpl? != null) (third as ExtractorInputImpl).position else -1L
    }

    // The result is cached in emojiInfo.glyphState. The value 0 means not yet computed; the code
    // stores 1 for no glyph and 2 for a glyph. Any other non-zero state skips the computation and
    // returns false.
    fun hasRenderableGlyphs(
        charSequence: CharSequence,
        i: Int,
        i2: Int,
        emojiInfo: EmojiInfo
    ): Boolean {
        if (emojiInfo.glyphState == 0) {
            val checker = third as GlyphChecker
            val item = emojiInfo.metadataItem()
            // A field offset of 0 means the field is absent, and it reads as 0.
            val offset = item.fieldOffset(8)
            val sdkAdded: Short =
                if (offset != 0) (item.buffer as ByteBuffer).getShort(offset + item.position) else 0.toShort()
            val defaultChecker = checker as DefaultGlyphChecker
            val sdk = Build.VERSION.SDK_INT
            val state: Int = run computeState@{
                // On SDK 23 and above the check always runs. Below that, a stored value greater
                // than the SDK gives state 1 without measuring: on SDK 21 a stored 24 yields 1.
                if (sdk >= 23 || sdkAdded <= sdk) {
                    // Reuses one thread-local StringBuilder per thread, cleared before each use.
                    // It is filled with the characters from i up to, but not including, i2.
                    val builders = DefaultGlyphChecker.STRING_BUILDER
                    if (builders.get() == null) {
                        builders.set(StringBuilder())
                    }
                    val builder = builders.get() as StringBuilder
                    builder.setLength(0)
                    var position = i
                    while (position < i2) {
                        builder.append(charSequence[position])
                        position++
                    }
                    val glyphPaint = defaultChecker.paint
                    val text = builder.toString()
                    val hasGlyph: Boolean
                    // Below SDK 23 the checks run in order: a single whitespace gives 2; zero
                    // width gives 1; several code points wider than two "m" give 1, so with "m" at
                    // 10 a width of 30 gives 1; a whole width not below the sum of the
                    // per-code-point widths gives 1. A width different from the fixed reference
                    // string gives 2; otherwise differing text bounds give 2 and equal bounds give
                    // 1.
                    if (Build.VERSION.SDK_INT >= 23) {
                        hasGlyph = PaintApi23.hasGlyph(glyphPaint, text)
                    } else {
                        val length = text.length
                        if (length == 1 && Character.isWhitespace(text[0])) {
                            return@computeState 2
                        }
                        val missingGlyphWidth = glyphPaint.measureText("\udb3f\udffd")
                        val letterWidth = glyphPaint.measureText("m")
                        val textWidth = glyphPaint.measureText(text)
                        var partsWidth = 0.0f
                        if (textWidth == 0.0f) {
                            return@computeState 1
                        }
                        if (text.codePointCount(0, text.length) > 1) {
                            if (textWidth > letterWidth * 2.0f) {
                                return@computeState 1
                            }
                            var start = 0
                            while (start < length) {
                                val end = Character.charCount(text.codePointAt(start)) + start
                                partsWidth += glyphPaint.measureText(text, start, end)
                                start = end
                            }
                            if (textWidth >= partsWidth) {
                                return@computeState 1
                            }
                        }
                        if (textWidth != missingGlyphWidth) {
                            return@computeState 2
                        }
                        // A thread-local pair of Rects is reused across calls and emptied first,
                        // so earlier bounds do not leak into this comparison.
                        val rectPairs = PaintCompatHelper.RECT_PAIR
                        var rects = rectPairs.get() as SimplePair?
                        if (rects == null) {
                            rects = SimplePair(Rect(), Rect())
                            rectPairs.set(rects)
                        } else {
                            (rects.first as Rect).setEmpty()
                            (rects.second as Rect).setEmpty()
                        }
                        val missingGlyphBounds = rects.first as Rect
                        glyphPaint.getTextBounds("\udb3f\udffd", 0, 2, missingGlyphBounds)
                        val textBounds = rects.second
                        glyphPaint.getTextBounds(text, 0, length, textBounds as Rect)
                        hasGlyph = !missingGlyphBounds.equals(textBounds)
                    }
                    if (!hasGlyph) 1 else 2
                } else {
                    1
                }
            }
            emojiInfo.glyphState = state
        }
        return emojiInfo.glyphState == 2
    }

    // For kind 12, prints the name and then each node's B, starting from the node in second's C
    // and following C until null, joined by ", ". The node held in second is not printed itself.
    // Arrays go through deepToString with the outer brackets cut off, so an IntArray of 1, 2
    // prints as "[1, 2]"; null prints as "null".
    override fun toString(): String {
        return when (kind) {
            12 -> {
                val stringBuilder = StringBuilder(32)
                stringBuilder.append(
                    first as String?
                )
                stringBuilder.append('{')
                var leastSignificantValuePosition =
                    ((second as io.sentry.internal.debugmeta.c_2).C) as io.sentry.internal.debugmeta.c_2?
                var str = ""
                while (leastSignificantValuePosition != null) {
                    val leastSignificantValue =
                        leastSignificantValuePosition.B
                    stringBuilder.append(str)
                    if (leastSignificantValue == null || !leastSignificantValue.javaClass.isArray) {
                        stringBuilder.append(
                            leastSignificantValue
                        )
                    } else {
                        val deepToString = Arrays.deepToString(
                            arrayOf(
                                leastSignificantValue
                            )
                        )
                        stringBuilder.append(
                            deepToString, 1, deepToString.length - 1
                        )
                    }
                    leastSignificantValuePosition =
                        leastSignificantValuePosition.C as io.sentry.internal.debugmeta.c_2?
                    str = ", "
                }
                stringBuilder.append('}')
                stringBuilder.toString()
            }
            else -> super.toString()
        }
    }

    // Third holds a peeked line; if one is held this returns true again without reading. Queued
    // lines from second are used before the reader, and they are not trimmed. Reader lines are
    // trimmed and empty ones skipped. At end of stream, third is left null and the result is
    // false.
    @Throws(IOException::class)
    fun hasNextLine(): Boolean {
        if (third as String? != null) {
            return true
        }
        val queue = second as Queue<*>
        if (!queue.isEmpty()) {
            third = queue.poll() as String
            return true
        }
        var str: String?
        do {
            str = (first as BufferedReader).readLine()
            third = str
            if (str == null) {
                return false
            }
            str = str?.trim()
            third = str
        } while ((str?.isEmpty() ?: true))
        return true
    }

    // Wraps the reader in a fresh input starting at j and stores it in third for getPosition. Once
    // an extractor is in second, later calls only replace the input and return, without calling
    // init again. A single candidate is used without sniffing.
    @Throws(IOException::class)
    fun extractWithExtractors(
        reader: DataReader,
        uri: Uri?,
        map: Map<*, *>?,
        j: Long,
        j2: Long,
        sink: ExtractorSink?
    ) {
        val input = ExtractorInputImpl(reader, j, j2)
        third = input
        if (second as MediaExtractor? != null) {
            return
        }
        val values = (first as ExtractorFactory).createExtractors(uri, map)
        if (values.size != 1) {
            var index = 0
            while (index < values.size) {
                val extractor = values[index]
                var consumed = false
                // Candidates are sniffed in order and the first one returning true is kept. The
                // peek position is reset after each attempt. The state check requires that a
                // failed sniff left the read position at j. An EOFException counts as no match;
                // any other Throwable is rethrown.
                try {
                    if (extractor.sniff(input)) {
                        second = extractor
                        input.peekPosition = 0
                        break
                    }
                    consumed = second as MediaExtractor? != null || input.position == j
                } catch (e: EOFException) {
                    consumed = second as MediaExtractor? != null || input.position == j
                } catch (e: Throwable) {
                    Checks.checkState(second as MediaExtractor? != null || input.position == j)
                    input.peekPosition = 0
                    throw e
                }
                Checks.checkState(consumed)
                input.peekPosition = 0
                index++
            }
            // With no match, the message lists the simple names, e.g. "None of the available
            // extractors (A, B) could read the stream.". A null uri throws NullPointerException
            // here instead.
            if (second as MediaExtractor? == null) {
                val s1 = StringBuilder("None of the available extractors (")
                val builder = StringBuilder()
                for (i3 in values.indices) {
                    builder.append(values[i3].javaClass.simpleName)
                    if (i3 < values.size - 1) {
                        builder.append(", ")
                    }
                }
                s1.append(builder.toString()).append(") could read the stream.")
                uri!!
                throw UnrecognizedInputFormatException(s1.toString(), null, false, 1)
            }
        } else {
            second = values[0]
        }
        (second as MediaExtractor).init(sink)
    }

    // Flattens modules depth-first: included modules are placed ahead of the rest of the list.
    // Starting from [A(includes B, C), D], the list becomes [B, C, D], and the set ends as {A, B,
    // C, D}. The set drops modules that are equal.
    fun loadModules(list: List<*>, z: Boolean) {
        var resolveModuleTypes: Set<ModuleSpec> = emptySet()
        var list2: List<*> = list
        while (!list2.isEmpty()) {
            val module = list2.firstOrNull() as ModuleSpec?
                ?: throw IllegalStateException("Flatten - No head element in list".toString())
            list2 = list2.subList(1, list2.size)
            val included = module.includedModules
            if (included.isEmpty()) {
                resolveModuleTypes = resolveModuleTypes + module
                continue
            }
            list2 = included + list2
            resolveModuleTypes = resolveModuleTypes + module
        }
        val registry = second as Multiplexer
        for (module in resolveModuleTypes) {
            for (entry in module.mappings.entries) {
                val key = entry.key as String
                val factory = entry.value as DefinitionFactory
                val definitions = registry.second as ConcurrentHashMap<Any?, Any?>
                val containsKey = definitions.containsKey(key)
                val koin = registry.first as Multiplexer
                val definition = factory.definition
                // An existing key throws DefinitionOverrideException unless z allows overriding.
                // With z true, the later factory replaces the earlier one.
                if (containsKey) {
                    if (!z) {
                        throw DefinitionOverrideException("Already existing definition for $definition at $key")
                    }
                    val logger = koin.third as LevelLogger
                    val message = "(+) override index '$key' -> '$definition'"
                    if (logger.isAt(Level.WARNING)) {
                    }
                }
                val logger = koin.third as LevelLogger
                val message = "(+) index '$key' -> '$definition'"
                if (logger.isAt(Level.DEBUG)) {
                }
                definitions.put(key, factory)
            }
            val iterator = module.eagerFactories.iterator()
            while (iterator.hasNext()) {
                val factory: DefinitionFactory = iterator.next() as org.koin.core.instance.a_2
                (registry.third as HashMap<Any?, Any?>).put(factory.definition.hashCode(), factory)
            }
        }
        // Scope definitions are added only after every mapping has been indexed.
        val scopeRegistry = first as ScopeRegistry
        for (module in resolveModuleTypes) {
            scopeRegistry.scopeDefinitions.addAll(module.scopeDefinitions)
        }
    }

    // Returns the peeked line and clears third, so the next call reads a new line. At end of input
    // it throws NoSuchElementException instead of returning null.
    @Throws(IOException::class)
    fun readLine2(): String? {
        if (!hasNextLine()) {
            throw NoSuchElementException()
        }
        val result = (third as String?)
        third = null
        return result
    }

    // A dispatch still pending in third is run at once. A new T_2 for first and the event is then
    // stored and posted at the front of the handler's queue, so it runs before messages already
    // waiting.
    fun scheduleLifecycleEvent(
        event: Event?
    ) {
        (third as T_2?)?.run()
        val dispatch = T_2(
            first as androidx.lifecycle.w_2,
            event
        )
        third = dispatch
        (second as Handler).postAtFrontOfQueue(
            dispatch
        )
    }

    // A null name is rejected here, so build reports a missing backendName only when this setter
    // was never called.
    fun setBackendName(
        str: String?
    ) {
        if (str == null) {
            throw NullPointerException("Null backendName")
        }
        first = str
    }

    // Delegates with flags 0, which ends with EmptyExtras.INSTANCE as the creation extras.
    constructor(store: Z, factory: X_2?) : this(store, factory, 0)

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    // Billing logger: the transport is created for "PLAY_BILLING_LIBRARY" with proto encoding. Any
    // failure sets failed on the transport instead of throwing. The transport is stored in third
    // either way, next to the logging context in first and the Context in second.
    constructor(context: Context?, loggingContext: r0?) {
        kind = 28
        val billingTransport = BillingTransport()
        try {
            TransportRuntimeAccess.initialize(context)
            billingTransport.transport = TransportRuntimeAccess.getInstance().newFactory(BackendDestination.DEFAULT)
                .getTransport("PLAY_BILLING_LIBRARY", PayloadEncoding("proto"), com.android.billingclient.api.p_2.B)
        } catch (e: Throwable) {
            billingTransport.failed = true
        }
        third = billingTransport
        first = loggingContext
        second = context
    }

    constructor(logger: LevelLogger, scope: org.koin.core.scope.a_2, parameters: ParameterSource?) {
        kind = 9
        first = logger
        second = scope
        third = parameters
    }

    // Handler() binds to the calling thread's Looper, so this constructor must run on a thread
    // that has one.
    constructor(provider: androidx.lifecycle.t_2) {
        kind = 21
        first = androidx.lifecycle.w_2(provider)
        second = Handler()
    }

    // Stores the key chain and holder, with CryptoConfig.KEY_256 kept in third.
    constructor(keyChain: KeyChainStore?, holder: K0_2?) {
        kind = 0
        val config = CryptoConfig.KEY_256
        first = keyChain
        second = holder
        third = config
    }

    // Definition registry used by loadModules: first links back to the owning instance, second
    // indexes factories by key, and third keeps eager factories by hash code.
    constructor(koin: Multiplexer) {
        kind = 11
        first = koin
        second = ConcurrentHashMap<Any?, Any?>()
        third = HashMap<Any?, Any?>()
    }

    // View model provider: getViewModelByKey reads the store from first, the factory from second
    // and the default extras from third.
    constructor(store: Z, factory: X_2?, defaultCreationExtras: BaseCreationExtras) {
        kind = 22
        first = store
        second = factory
        third = defaultCreationExtras
    }

    // Cue timeline: second holds, for cue i, the start at 2i and the end at 2i+1; third holds all
    // times sorted. Cues (0,5000) and (2000,3000) give [0,5000,2000,3000] and [0,2000,3000,5000].
    constructor(cueInfos: ArrayList<*>) {
        kind = 13
        first = Collections.unmodifiableList(ArrayList(cueInfos))
        second = LongArray(cueInfos.size * 2)
        for (i in 0 until cueInfos.size) {
            val info = cueInfos[i] as TimedCue
            val timeIndex = i * 2
            val times = second as LongArray
            times[timeIndex] = info.startTimeUs
            times[timeIndex + 1] = info.endTimeUs
        }
        val times = second as LongArray
        val sortedTimes = Arrays.copyOf(times, times.size)
        third = sortedTimes
        Arrays.sort(sortedTimes)
    }

    // Kinds 24 and 25 put a fresh Object in first for the methods that lock on first. Kind 29
    // prepares the animator list and callbacks. Any other unlisted kind builds the container used
    // by loadModules: a scope registry, a kind 11 registry pointing back to this, and a logger at
    // Level.NONE.
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            10 -> {
                first = Collections.emptyList<Any?>()
                second = Collections.emptyList<Any?>()
            }
            24 -> first = Any()
            25 -> first = Any()
            27 -> {
                // UUID.randomUUID gives every kind 27 instance its own boundary, stored UTF-8
                // encoded next to the default part type and an empty part list.
                val boundary = UUID.randomUUID().toString()
                first = PolicyHelper.encodeUtf8(boundary)
                second = PartMediaType.DEFAULT
                third = ArrayList<Any?>()
            }
            29 -> {
                first = ArrayList<Any?>()
                second = null
                third = AnimatorCallbacks(this, 5)
            }
            else -> {
                first = ScopeRegistry(this)
                second = Multiplexer(this)
                ConcurrentHashMap<Any?, Any?>()
                HashMap<Any?, Any?>()
                val level = Level.NONE
                val logger = LevelLogger(14, false)
                logger.level = level
                third = logger
            }
        }
    }

    // The back callback depends on the SDK: from 34 BackCallbackApi34, on 33 BackCallbackApi33,
    // and below 33 null.
    constructor(behavior: BottomSheetBehavior<*>?, layout: FrameLayout?) {
        kind = 3
        val sdk = Build.VERSION.SDK_INT
        first = if (sdk >= 34) BackCallbackApi34() else if (sdk >= 33) BackCallbackApi33() else null
        second = behavior
        third = layout
    }

    // Delegates with EmptyExtras.INSTANCE as the creation extras.
    constructor(store: Z, factory: X_2?, flags: Int) : this(store, factory, EmptyExtras.INSTANCE)

    // Second and third start null, so the first extractWithExtractors call picks an extractor, and
    // getPosition returns -1 until then.
    constructor(extractorFactory: ExtractorFactory?) {
        kind = 1
        first = extractorFactory
    }

    constructor(context: Context?, manager: LocationManager?) {
        kind = 20
        third = androidx.appcompat.app.V_2()
        first = context
        second = manager
    }

    // The glyph checker in third is what hasRenderableGlyphs casts to DefaultGlyphChecker for its
    // paint.
    constructor(adsComponent: wa_2?, repository: GlyphRepository?, glyphChecker: DefaultGlyphChecker?) {
        kind = 19
        first = repository
        second = adsComponent
        third = glyphChecker
    }

    // The owner's default creation extras are used only when it is a j_2; otherwise the extras are
    // empty.
    constructor(owner: androidx.lifecycle.a0_2, factory: X_2?) : this(
        owner.viewModelStore,
        factory,
        if (owner is androidx.lifecycle.j_2) owner.defaultViewModelCreationExtras else EmptyExtras.INSTANCE
    )

    // The given stages are copied first, and the SilenceSkipper and SpeedChanger take the last two
    // places. Three stages give an array of 5, with the skipper at 3 and the speed changer at 4.
    // The speed changer starts at speed and pitch 1.0, with formats NOT_SET, empty buffers and a
    // pending output sample rate of -1.
    constructor(stages: Array<AudioStage>) {
        kind = 17
        val silenceSkipper = SilenceSkipper()
        val speedChanger = SpeedChanger()
        speedChanger.speed = 1.0f
        speedChanger.pitch = 1.0f
        val notSet = AudioFormatInfo.NOT_SET
        speedChanger.pendingInputFormat = notSet
        speedChanger.pendingOutputFormat = notSet
        speedChanger.inputFormat = notSet
        speedChanger.outputFormat = notSet
        val emptyBuffer = AudioStage.EMPTY_BUFFER
        speedChanger.buffer = emptyBuffer
        speedChanger.shortBuffer = emptyBuffer.asShortBuffer()
        speedChanger.outputBuffer = emptyBuffer
        speedChanger.pendingOutputSampleRate = -1
        val chain = arrayOfNulls<AudioStage>(stages.size + 2)
        first = chain
        System.arraycopy(stages, 0, chain, 0, stages.size)
        second = silenceSkipper
        third = speedChanger
        chain[stages.size] = silenceSkipper
        chain[stages.size + 1] = speedChanger
    }

    // Second and third both start at the same holder, and toString begins its walk from second's
    // C.
    constructor(name: String?) {
        kind = 12
        val valueHolder = io.sentry.internal.debugmeta.c_2()
        second = valueHolder
        third = valueHolder
        first = name
    }

    // Holds the state that a() uses: the backend, the lock in second and the per-activity weak map
    // in third.
    constructor(windowBackend: androidx.window.layout.w_2?) {
        kind = 23
        first = windowBackend
        second = ReentrantLock()
        third = WeakHashMap<Any?, Any?>()
    }

    // Third starts null, so the first hasNextLine call consults the queue before the reader.
    constructor(pendingLines: ArrayDeque<*>?, reader: BufferedReader?) {
        kind = 5
        second = pendingLines
        first = reader
    }

    // Looper.myLooper()!! throws NullPointerException on a thread without a Looper. The stream
    // callback is given this instance.
    constructor(sink: PlaybackSink?) {
        kind = 18
        third = sink
        first = Handler(Looper.myLooper()!!)
        second = StreamEventCallback(this, 0)
    }

}
