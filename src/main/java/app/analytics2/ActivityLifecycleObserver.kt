/*
 * Adapts activity lifecycle callbacks to one of three jobs chosen by `mode`, with `target` cast to
 * a different type for each. With mode 0, `target` is an `AnalyticsFrontend`. Creation extracts a
 * hierarchical URI from the launch intent and queues a `ReferrerTask`. Pause and resume queue
 * session, screen and usage tasks stamped with `SystemClock.elapsedRealtime()`, and saved state
 * carries the current screen. With mode 1, a `PhotoDownloadManager` registers its download
 * receiver on start, unregisters it on stop or destroy, and keeps the in-progress list across
 * recreation. Any other mode treats `target` as a set of handled intents, so each notification
 * intent is analysed once. A `target` whose type does not match `mode` fails with a
 * `ClassCastException` on the first callback that casts it.
 */
package app.analytics2

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import app.bundles.BundleReader
import app.components.ComponentRegistry
import app.conversion.ConversionAnalytics
import app.conversion.ConversionAnalyticsImpl
import app.helpers.ResourceHelper
import app.origins.OriginRules
import app.tasks.ReferrerTask
import com.google.android.gms.internal.ads.q_2
import com.google.android.gms.internal.measurement.d0_2
import com.google.android.gms.internal.measurement.f0_2
import com.google.android.gms.internal.play_billing.o
import com.evritro.app.common.utils.download_manager.PhotoDownloadManager
import io.sentry.android.core.s_2
import java.util.Collections
import java.util.WeakHashMap

/**
 * Lifecycle callbacks whose behaviour depends on [mode]:
 * 0 tracks screens and sessions for measurement, 1 keeps the download receiver
 * registered and saves in-progress downloads, 2 logs notification-open analytics.
 */
class ActivityLifecycleObserver(@JvmField val target: Any?, @JvmField val mode: Int) :
    Application.ActivityLifecycleCallbacks {

    // Remembers intents that were already handled, without keeping them alive.
    constructor() : this(
        Collections.newSetFromMap(
            WeakHashMap<Intent, Boolean>()
        ),
        2
    )

    private fun onActivityPreCreate(activity: Activity) {}
    private fun onActivityPrePause(activity: Activity) {}
    private fun onActivityPreStop(activity: Activity) {}
    private fun onActivityPreSaveState(activity: Activity, outState: Bundle) {}
    private fun onActivityPreStart(activity: Activity) {}
    private fun onActivityPreResume(activity: Activity) {}
    private fun onActivityPreDestroy(activity: Activity) {}

    /**
     * Runs once per activity creation, before start and resume, so the work queued here is
     * enqueued ahead of anything from later callbacks for the same activity.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        when (mode) {
            0 -> {
                val frontend = target as AnalyticsFrontend
                // Every exit from this try still runs the finally block, including the early
                // returns and the caught `RuntimeException`, so the screen tracker restores its
                // state on every create.
                try {
                    frontend.logger().verbose.log("onActivityCreated")
                    val intent = activity.intent ?: return
                    var data: Uri? = intent.data
                    // If the intent's data is missing or opaque, such as `mailto:x`, the
                    // `referral_url` extra is tried instead; an empty or missing extra leaves
                    // `data` null.
                    if (data == null || !data.isHierarchical) {
                        val extras: BaseBundle? = intent.extras
                        if (extras != null) {
                            val string = extras.getString("com.android.vending.referral_url")
                            data = if (!TextUtils.isEmpty(string)) {
                                Uri.parse(string)
                            } else {
                                null
                            }
                        } else {
                            data = null
                        }
                    }
                    // `Uri.getQueryParameter` throws on opaque URIs, so only hierarchical URIs go
                    // past this point.
                    if (data == null || !data.isHierarchical) {
                        return
                    }
                    frontend.prepare()
                    val source = if (MeasurementUtils.isGsIntent(intent)) "gs" else "auto"
                    val referrer = data.getQueryParameter("referrer")
                    // True only for a first creation; a recreation that brings back saved state
                    // passes false.
                    val isFreshStart = savedInstanceState == null
                    frontend.scheduler().enqueue(ReferrerTask(this, isFreshStart, data, source, referrer))
                } catch (e: RuntimeException) {
                    frontend.logger().error.logWithArg(e, "Throwable caught in onActivityCreated")
                    return
                } finally {
                    frontend.screenTracker().restoreState(activity, savedInstanceState)
                }
            }
            1 -> {
                if (savedInstanceState != null) {
                    // From API 33 the list is read through `BundleReader`; older releases use the
                    // untyped getter. Both read what `onActivitySaveInstanceState` stored under
                    // `DOWNLOAD_IN_PROGRESS_LIST`.
                    val list: ArrayList<*>? = if (Build.VERSION.SDK_INT >= 33) {
                        BundleReader.readParcelableList(savedInstanceState)
                    } else {
                        savedInstanceState.getParcelableArrayList<Parcelable>("DOWNLOAD_IN_PROGRESS_LIST")
                    }
                    // When nothing was saved under the key, the manager's list is left untouched.
                    if (list != null) {
                        (target as PhotoDownloadManager).downloadsInProgress.i(list)
                    }
                }
            }
            else -> {
                val intent = activity.intent
                // `add` returns false for an `Intent` object already in the set, so each intent is
                // handled at most once until `onActivityPaused` removes it for a finishing
                // activity.
                if (intent != null && (target as MutableSet<Intent>).add(intent)) {
                    // On API 25 and below the handling is posted to the main looper and runs after
                    // this callback returns; newer releases handle it inline.
                    if (Build.VERSION.SDK_INT <= 25) {
                        Handler(Looper.getMainLooper()).post {
                            handleAnalyticsIntent(intent)
                        }
                    } else {
                        handleAnalyticsIntent(intent)
                    }
                }
            }
        }
    }

    /**
     * In mode 0 the tracker forgets this activity only if it is still the current one; a newer
     * resumed activity is left in place.
     */
    override fun onActivityDestroyed(activity: Activity) {
        when (mode) {
            0 -> {
                val screenTracker = (target as AnalyticsFrontend).screenTracker()
                synchronized(screenTracker.lock) {
                    if (activity === screenTracker.currentActivity) {
                        screenTracker.currentActivity = null
                    }
                }
                // Per-activity screen entries are dropped only when screen tracking is enabled.
                if ((screenTracker.host as AnalyticsService).config.isScreenTrackingEnabled()) {
                    screenTracker.screensByActivity.remove(activity)
                }
            }
            1 -> {
                try {
                    val manager = target as PhotoDownloadManager
                    manager.context.unregisterReceiver(manager.downloadReceiver)
                } catch (e: Exception) {
                    // The receiver may already be unregistered.
                }
            }
            else -> {}
        }
    }

    override fun onActivityStarted(activity: Activity) {
        when (mode) {
            0 -> {}
            // Each start registers the manager's single receiver for download-complete broadcasts;
            // `onActivityStopped` and `onActivityDestroyed` unregister that same instance.
            1 -> {
                val manager = target as PhotoDownloadManager
                val filter = IntentFilter("android.intent.action.DOWNLOAD_COMPLETE")
                val receiver = manager.downloadReceiver
                ResourceHelper.registerReceiver(manager.context, receiver, filter)
            }
            else -> {}
        }
    }

    override fun onActivityStopped(activity: Activity) {
        when (mode) {
            0 -> {}
            1 -> {
                val manager = target as PhotoDownloadManager
                try {
                    manager.context.unregisterReceiver(manager.downloadReceiver)
                } catch (e: Exception) {
                    // The receiver may already be unregistered.
                }
            }
            else -> {}
        }
    }

    override fun onActivityPaused(activity: Activity) {
        when (mode) {
            0 -> {
                val screenTracker = (target as AnalyticsFrontend).screenTracker()
                // The flags are changed under the tracker's lock, as they are in
                // `onActivityResumed`, so readers holding the lock see both flags change together.
                synchronized(screenTracker.lock) {
                    screenTracker.activityResumed = false
                    screenTracker.wasPaused = true
                }
                // The pause time is captured here and passed into the task, so the recorded time
                // does not depend on when the scheduler runs it.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                if (!(screenTracker.host as AnalyticsService).config.isScreenTrackingEnabled()) {
                    screenTracker.currentScreen = null
                    screenTracker.scheduler().enqueue(TimedTask(screenTracker, elapsedRealtime, 1))
                } else {
                    // The current screen is moved to `previousScreen` before being cleared, then
                    // the activity's screen and the pause time are queued together.
                    val screen = screenTracker.screenFor(activity)
                    screenTracker.previousScreen = screenTracker.currentScreen
                    screenTracker.currentScreen = null
                    screenTracker.scheduler().enqueue(q_2(screenTracker, screen, elapsedRealtime, 3))
                }
                val sessionTracker = (target as AnalyticsFrontend).sessionTracker()
                val sessionElapsedRealtime = SystemClock.elapsedRealtime()
                // The session tracker gets its own pause timestamp; `onActivityResumed` queues the
                // same task type with 1 in place of 0.
                sessionTracker.scheduler().enqueue(SessionTask(sessionTracker, sessionElapsedRealtime, 0))
            }
            1 -> {}
            else -> {
                // Only a finishing activity releases its intent. A pause for any other reason
                // keeps the intent marked, so a later create with the same `Intent` object skips
                // it.
                if (activity.isFinishing) {
                    (target as MutableSet<Intent>).remove(activity.intent)
                }
            }
        }
    }

    /**
     * The session task is queued first, then screen state is updated under the lock. A new current
     * activity is recorded only when it differs from the stored one, which also resets
     * `wasPaused`.
     */
    override fun onActivityResumed(activity: Activity) {
        when (mode) {
            0 -> {
                val sessionTracker = (target as AnalyticsFrontend).sessionTracker()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                sessionTracker.scheduler().enqueue(SessionTask(sessionTracker, elapsedRealtime, 1))
                val screenTracker = (target as AnalyticsFrontend).screenTracker()
                synchronized(screenTracker.lock) {
                    screenTracker.activityResumed = true
                    if (activity !== screenTracker.currentActivity) {
                        synchronized(screenTracker.lock) {
                            screenTracker.currentActivity = activity
                            screenTracker.wasPaused = false
                        }
                        if ((screenTracker.host as AnalyticsService).config.isScreenTrackingEnabled()) {
                            screenTracker.savedScreen = null
                            screenTracker.scheduler().enqueue(ScreenTask(screenTracker, 1))
                        }
                    }
                }
                // With screen tracking disabled, `currentScreen` is brought back from
                // `savedScreen`. With it enabled, the activity's own screen is set, and the usage
                // tracker receives the resume time.
                if (!(screenTracker.host as AnalyticsService).config.isScreenTrackingEnabled()) {
                    screenTracker.currentScreen = screenTracker.savedScreen
                    screenTracker.scheduler().enqueue(ScreenTask(screenTracker, 0))
                } else {
                    screenTracker.setCurrentScreen(activity, screenTracker.screenFor(activity), false)
                    val usageTracker = (screenTracker.host as AnalyticsService).usageTracker()
                    val usageElapsedRealtime = SystemClock.elapsedRealtime()
                    usageTracker.scheduler().enqueue(TimedTask(usageTracker, usageElapsedRealtime, 0))
                }
            }
            1 -> {}
            else -> {}
        }
    }

    /**
     * In mode 0, a screen is saved only when screen tracking is enabled and the activity has an
     * entry in `screensByActivity`. Its id, name and referrer name go into one nested bundle under
     * a fixed key.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        when (mode) {
            0 -> {
                val screenTracker = (target as AnalyticsFrontend).screenTracker()
                if ((screenTracker.host as AnalyticsService).config.isScreenTrackingEnabled() && outState != null) {
                    val screen = screenTracker.screensByActivity[activity] as ScreenInfo?
                    if (screen != null) {
                        val screenBundle = Bundle()
                        screenBundle.putLong("id", screen.id)
                        screenBundle.putString("name", screen.name)
                        screenBundle.putString("referrer_name", screen.referrerName)
                        outState.putBundle("com.google.app_measurement.screen_service", screenBundle)
                    }
                }
            }
            // The current contents of `downloadsInProgress` are copied into a new `ArrayList`
            // under the key that `onActivityCreated` reads back.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                outState.putParcelableArrayList(
                    "DOWNLOAD_IN_PROGRESS_LIST",
                    ArrayList((target as PhotoDownloadManager).downloadsInProgress.value as Collection<Parcelable>)
                )
            }
            else -> {}
        }
    }


    companion object {

        /**
         * Handles an intent only when its `gcm.n.analytics_data` bundle has `google.c.a.e` equal
         * to `"1"`. A `RuntimeException` while reading the extras is logged, and the intent is
         * then treated as carrying no bundle.
         */
        @JvmStatic
        fun handleAnalyticsIntent(intent: Intent) {
            var extra: Bundle? = null
            try {
                extra = intent.extras?.getBundle("gcm.n.analytics_data")
            } catch (e: RuntimeException) {
                s_2.t(
                    "FirebaseMessaging",
                    "Failed trying to get analytics data from Intent extras.",
                    e
                )
            }
            // `==` on strings is null-safe here, so a missing key compares false rather than
            // throwing.
            if (extra != null && "1" == extra.getString("google.c.a.e")) {
                if (extra != null) {
                    // Conversion tracking runs only when `google.c.a.tc` is `"1"`. Otherwise the
                    // intent only produces a debug log before the final call below.
                    if ("1" == extra.getString("google.c.a.tc")) {
                        val analytics = ComponentRegistry.instance().component(ConversionAnalytics::class.java) as ConversionAnalytics?
                        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                            Log.d(
                                "FirebaseMessaging",
                                "Received event with track-conversion=true. Setting user property and reengagement event"
                            )
                        }
                        if (analytics != null) {
                            // The campaign id may be null and is passed unchanged to both the user
                            // property and the `_cmp` event.
                            val campaign: String? =
                                extra.getString("google.c.a.c_id")
                            val analyticsImpl = analytics as ConversionAnalyticsImpl
                            // The user property is set only when `"fcm"` is not restricted and
                            // `isAllowed("fcm", "_ln")` passes. The `_cmp` event below is logged
                            // either way.
                            if (!OriginRules.restrictedOrigins.contains("fcm") && OriginRules.isAllowed("fcm", "_ln")) {
                                val client = analyticsImpl.measurement.client as d0_2
                                client.f(f0_2(client, "fcm", "_ln", campaign))
                            }
                            val bundle = Bundle()
                            bundle.putString("source", "Firebase")
                            bundle.putString("medium", "notification")
                            bundle.putString("campaign", campaign)
                            analyticsImpl.logEvent("_cmp", bundle)
                        } else {
                            s_2.r(
                                "FirebaseMessaging",
                                "Unable to set user property for conversion tracking:  analytics library is missing"
                            )
                        }
                    } else {
                        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                            Log.d(
                                "FirebaseMessaging",
                                "Received event with track-conversion=false. Do not set user property"
                            )
                        }
                    }
                }

                // Reached for every bundle with `google.c.a.e` set to `"1"`, whatever the
                // track-conversion flag says.
                o.o("_no", extra)
            }
        }



    }
}
