/*
 * Serves as a multi-purpose callback object. Each constructor stores one object in target, and
 * each method casts target to the type it needs, so an instance only works for the methods that
 * match what it was built with. A mismatched call fails at the cast. The paths covered are ad
 * request options, a pooled connection set and a route set, analytics error and session events,
 * Sentry cache and JSON serialization, bottom app bar insets, billing callbacks, menu callbacks,
 * and view model creation. The session methods share a startNewSession flag: checkSession and
 * checkForegroundSession set it, and startSession clears it.
 */
package app.billing.state

import accessibility.ActionHandler

import analytics.AnalyticsFlags
import analytics.AnalyticsService
import analytics.ConsentCodes
import analytics.EventInterceptor
import analytics.EventRecorder
import analytics.MediaControlsBinding
import analytics.NetworkCallback

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.Window

import androidx.appcompat.app.T_2
import androidx.appcompat.view.menu.l_2
import androidx.appcompat.view.menu.n_2
import androidx.appcompat.view.menu.z_2
import androidx.lifecycle.X_2
import androidx.viewpager2.widget.ViewPager2

import async.CompletableResult
import async.DeferredResult

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.internal.measurement.l4_2
import com.google.android.gms.measurement.internal.zzit
import com.google.android.material.bottomappbar.BottomAppBar
import com.evritro.app.common.payments.google.BillingConnection

import common.AdRequestOptions
import common.PagerAccessibility

import compat.StatsSectionBinding
import compat.ViewCommand

import connection.PooledConnections

import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.Z
import io.sentry.a0_2
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.s0_2

import layout.PaddingSnapshot

import network.ConnectionRoute

import serialization.BasicHeader

import tasks.TaskScheduler

import time.TimestampFormat

import viewmodel.ModelExtras
import viewmodel.ModelInitializer

import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.URI
import java.util.Arrays
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.LinkedHashSet
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicIntegerArray

class MultiDelegate :
    z_2,
    l_2,
    ViewCommand,
    ActionHandler,
    com.google.android.material.internal.s_2,
    com.google.android.material.internal.f_2,
    X_2,
    EventInterceptor,
    NetworkCallback,
    s0_2 {

    @JvmField
    var target: Any? = null

    constructor(target: Any?) {
        this.target = target
    }

    // The kind selects which delegate target is created.
    constructor(kind: Int, flag: Boolean) {
        // Only kind decides the branch. The flag argument plays no part in choosing the target,
        // and any kind other than 11 or 19 builds ad request options.
        when (kind) {
            11 -> {
                val unit = TimeUnit.MINUTES
                target = PooledConnections(TaskScheduler.DEFAULT, unit)
            }
            19 -> target = LinkedHashSet<ConnectionRoute>()
            else -> {
                val options = AdRequestOptions()
                target = options
                // Options built here start with this test device entry, and addNetworkExtras may
                // remove it again.
                options.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB")
            }
        }
    }

    /**
     * Stores the measurement object that onResponse later casts target back to.
     */
    constructor(analytics: com.google.android.gms.measurement.internal.b_2, name: String) {
        target = analytics
    }

    /**
     * Leaves target null, so any method that casts target fails until the field is assigned.
     */
    constructor()

    /**
     * Target is cast before origin is checked, so a wrong target fails even when origin is
     * non-empty. Only a null or empty origin is accepted, and the event is recorded as "_err"
     * under "auto" with the current wall-clock time.
     */
    override fun logEvent(origin: String?, name: String?, bundle: Bundle?) {
        val empty = TextUtils.isEmpty(origin)
        val recorder = target as EventRecorder
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        recorder.logEventWithFlags("auto", "_err", bundle, true, true, System.currentTimeMillis())
    }

    /**
     * Only status, error and body reach v, always with true. The url and headers are dropped.
     */
    override fun onResponse(url: String?, status: Int, error: Throwable?, body: ByteArray?, headers: Map<String?, MutableList<String?>?>?) {
        (target as com.google.android.gms.measurement.internal.b_2).v(true, status, error, body)
    }

    /**
     * A cache-backed object is built only when target yields a non-null path and j_2.d accepts it
     * with the options' logger. Otherwise an ERROR is logged and null is returned.
     */
    override fun c(options: SentryAndroidOptions): androidx.fragment.app.e_2? {
        val cacheDirPath: String? = (target as io.sentry.android.core.h).a()
        if (cacheDirPath != null && androidx.recyclerview.widget.j_2.d(
                cacheDirPath,
                options.getLogger()
            )
        ) {
            return androidx.fragment.app.e_2(
                options.getLogger(),
                cacheDirPath,
                io.sentry.o(options.getSerializer(), options.getLogger(), options.getFlushTimeoutMillis()),
                File(cacheDirPath)
            )
        }

        options.getLogger().i(SentryLevel.ERROR, "No cache dir path is defined in options.")
        return null
    }

    /**
     * This overload always throws. Callers must use the overload that takes ModelExtras.
     */
    override fun <T : androidx.lifecycle.U_2> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                      "`CreationExtras` to be passed into `create` method."
        )
    }

    /**
     * Runs the same path check that c uses before it builds its cache object.
     */
    override fun d(path: String?, logger: ILogger?): Boolean {
        return androidx.recyclerview.widget.j_2.d(path, logger)
    }

    /**
     * Bundle.putBundle replaces any earlier bundle stored under the adapter's class name. When the
     * bundle sets "_emulatorLiveAds" to true, the test device added by the kind constructor is
     * removed.
     */
    fun addNetworkExtras(bundle: Bundle) {
        val options = target as AdRequestOptions
        val name: String = AdMobAdapter::class.java.name
        options.networkExtras.putBundle(name, bundle)

        if (AdMobAdapter::class.java == AdMobAdapter::class.java && bundle.getBoolean("_emulatorLiveAds")) {
            options.testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB")
        }
    }

    /**
     * The next index comes from the view passed in, but the move is made on the pager held by
     * target. For example, a view at item 2 passes 3 and true to c, and only when pager.S is set.
     * The method returns true whether or not c was called.
     */
    override fun perform(view: View): Boolean {
        val currentItem : Int = (view as ViewPager2).getCurrentItem() + 1
        val pager = (target as PagerAccessibility).pager as ViewPager2

        if (pager.S) {
            pager.c(currentItem, true)
        }

        return true
    }

    @Synchronized
    fun markRouteConnected(route: ConnectionRoute) {
        @Suppress("UNCHECKED_CAST")
        (target as LinkedHashSet<ConnectionRoute>).remove(route)
    }

    /**
     * Stores the bottom inset when N is set. Left and right insets are compared with W and V
     * before being stored. If either side changed, E and D are cancelled before m and l run. A
     * bottom change alone never triggers that step. The stats object is returned unchanged.
     */
    override fun h(
        view: View,
        stats: StatsSectionBinding,
        initialPadding: PaddingSnapshot
    ): StatsSectionBinding {
        val bar = target as BottomAppBar
        if (bar.N) {
            bar.U = stats.bottom()
        }

        var paddingChanged = false

        if (bar.O) {
            // For example, W at 0 and a left inset of 24 sets paddingChanged, and W becomes 24.
            if (bar.W != stats.left()) {
                paddingChanged = true
            }

            bar.W = stats.left()
        }

        if (bar.P) {
            // The comparison has to run before V is overwritten, or it would always see equal
            // values.
            val endPaddingChanged: Boolean = bar.V != stats.right()
            bar.V = stats.right()
            paddingChanged = paddingChanged or endPaddingChanged
        }

        if (paddingChanged) {
            bar.E?.cancel()
            bar.D?.cancel()

            bar.m()
            bar.l()
        }

        return stats
    }

    /**
     * A code of 0 reports InitialConnectionSuccess. Any other code wraps a result built from the
     * response, with no purchases, in InitialConnectionError.
     */
    fun onSetupFinished(billingResult: com.android.billingclient.api.d_2) {
        val result: Any =
            if (billingResult.a == 0)
                InitialConnectionSuccess
            else
                InitialConnectionError(PurchaseResultFactory.fromResponse(billingResult, null))

        (target as BillingConnection).listener.onResult(result)
    }

    /**
     * Both arguments go through !!, so a null result or list throws before complete is called and
     * the deferred result stays incomplete.
     */
    fun onPurchasesResult(
        d: com.android.billingclient.api.d_2?,
        list: List<*>?
    ) {
        val deferred = target as DeferredResult
        (deferred as CompletableResult).complete(com.android.billingclient.api.h(d!!, list!!))
    }

    @Throws(IOException::class)
    fun serialize(writer: Z, logger: ILogger, value: Any?) {
        if (value == null) {
            writer.p()
        } else if (value is Char) {
            writer.I(value.toString())
        } else if (value is String) {
            writer.I(value)
        } else if (value is Boolean) {
            writer.L(value)
        } else if (value is Number) {
            writer.z(value)
        } else if (value is Date) {
            try {
                writer.I(TimestampFormat.format(value))
            } catch (e1: Exception) {
                logger.e(SentryLevel.ERROR, "Error when serializing Date", e1)
                writer.p()
            }
        } else if (value is TimeZone) {
            try {
                writer.I((value as TimeZone).getID())
            } catch (e1: Exception) {
                logger.e(SentryLevel.ERROR, "Error when serializing TimeZone", e1)
                writer.p()
            }
        } else if (value is a0_2) {
            value.serialize(writer, logger)
        } else if (value is Collection<*>) {
            serializeCollection(writer, logger, value)
        } else if (value.javaClass.isArray) {
            serializeCollection(writer, logger, (value as Array<*>).asList())
        } else if (value is Map<*, *>) {
            serializeMap(writer, logger, value)
        } else if (value is Locale) {
            writer.I(value.toString())
        } else if (value is AtomicIntegerArray) {
            // Copies the atomic array into a plain IntArray one read at a time, so it can go
            // through serializeCollection as a list.
            val intArray = IntArray(value.length())
            for (i in intArray.indices) {
                intArray[i] = value[i]
            }
            serializeCollection(writer, logger, intArray.asList())
        } else if (value is AtomicBoolean) {
            writer.L(value.get())
        } else if (value is URI) {
            writer.I(value.toString())
        } else if (value is InetAddress) {
            writer.I(value.toString())
        } else if (value is UUID) {
            writer.I(value.toString())
        } else if (value is Currency) {
            writer.I(value.toString())
        } else if (value is Calendar) {
            // A Calendar is turned into a map by b_2.a and written as a JSON object.
            serializeMap(writer, logger, io.sentry.util.b_2.a(value))
        } else if (value.javaClass.isEnum) {
             // Enums are written with toString, which is the constant name unless the enum
             // overrides it.
             writer.I(value.toString())
        } else {
            try {
                serialize(writer, logger, (target as BasicHeader).toSerializable(logger, value))
            } catch (e2: Exception) {
                logger.e(SentryLevel.ERROR, "Failed serializing unknown object.", e2)
                writer.I("[OBJECT]")
            }
        }
    }

    @Throws(IOException::class)
    fun serializeCollection(writer: Z, logger: ILogger, collection: Collection<*>) {
        // N and a run before the array scope is pushed by hand. Scope value 1 is pushed and D then
        // counts the open scopes. When the stack is full it doubles, for example from 32 slots to
        // 64.
        writer.N()
        writer.a()
        // Opens a JSON array: grows the scope stack if full, then pushes the array scope.
        val stackSize = writer.D
        val stack = writer.C
        if (stackSize == stack.size) {
            writer.C = Arrays.copyOf(stack, stackSize * 2)
        }
        writer.C[writer.D++] = 1
        writer.B.write('['.code)
        for (obj in collection) {
            serialize(writer, logger, obj)
        }
        // Closes the array through e with scope values 1 and 2 and the closing bracket, after each
        // element has been written through serialize.
        writer.e(1, 2, ']')
    }

    @Throws(IOException::class)
    fun serializeMap(writer: Z, logger: ILogger, map: Map<*, *>) {
        writer.d()
        // Only String keys are written. Any other key is skipped together with its value, and each
        // value is looked up again through map[key].
        for (key in map.keys) {
            if (key is String) {
                writer.R(key)
                serialize(writer, logger, map[key])
            }
        }
        writer.i()
    }

    /**
     * Must run on the worker thread. An expired session always sets startNewSession, but a session
     * is started here only when this process is in the foreground. Otherwise the flag stays set,
     * and a later checkSession starts the session.
     */
    fun checkForegroundSession() {
        val controls = target as MediaControlsBinding
        controls.checkOnWorkerThread()
        val store = controls.sessionStore()

        if (store.isSessionExpired(System.currentTimeMillis())) {
            controls.sessionStore().startNewSession.set(true)
            val runningAppProcessInfo = RunningAppProcessInfo()
            // Fills the passed info object with the calling process's state, including its
            // importance.
            ActivityManager.getMyMemoryState(runningAppProcessInfo)
            if (runningAppProcessInfo.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                controls.logger().debug.log("Detected application was in foreground")

                startSession(System.currentTimeMillis())
            }
        }
    }

    override fun onCloseMenu(menu: n_2, allMenusAreClosing: Boolean) {
        (target as androidx.appcompat.app.I_2).q(menu)
    }

    /**
     * Returning false leaves the item unhandled by this callback.
     */
    override fun onMenuItemSelected(menu: n_2, menuItem: MenuItem): Boolean {
        return false
    }

    override fun onMenuModeChange(menu: n_2) {
        val delegate = target as T_2
        // An open overflow menu reports the panel as closed. Otherwise onMenuOpened is sent only
        // after onPreparePanel for feature 0 returns true.
        val overflowMenuShowing: Boolean = delegate.a.isOverflowMenuShowing()
        val callback: Window.Callback = delegate.b
        // 108 is FEATURE_SUPPORT_ACTION_BAR
        if (overflowMenuShowing) {
            callback.onPanelClosed(108, menu)
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

    override fun onOpenSubMenu(menu: n_2): Boolean {
        // When there is no window callback, nothing is notified. The method returns true either
        // way.
        val callback: Window.Callback? = (target as androidx.appcompat.app.I_2).M_3.getCallback()
        if (callback != null) {
            callback.onMenuOpened(108, menu)
        }
        return true
    }

    /**
     * The expiry check and tracker notification run first, and lastActivity is then updated in
     * every case. The flag check that follows also catches a flag left set by
     * checkForegroundSession, so a session skipped in the background starts here.
     */
    fun checkSession(timeMillis: Long, manual: Boolean) {
        val controls = target as MediaControlsBinding
        controls.checkOnWorkerThread()
        controls.checkInitialized()
        if (controls.sessionStore().isSessionExpired(timeMillis)) {
            controls.sessionStore().startNewSession.set(true)
            l4_2.a()
            val service = controls.service as AnalyticsService
            // The session tracker is told about the new session only when the session flag is
            // enabled in the service config.
            if (service.config.isFlagEnabled(null, AnalyticsFlags.sessionFlag)) {
                service.sessionTracker().onNewSession()
            }
        }
        controls.sessionStore().lastActivity.setValue(timeMillis)
        if (controls.sessionStore().startNewSession.get()) {
            startSession(timeMillis)
        }
    }

    /**
     * Returns early when the service is not running. The flag then stays set and lastActivity is
     * not updated, so the next check tries again.
     */
    fun startSession(timeMillis: Long) {
        val controls = target as MediaControlsBinding
        controls.checkOnWorkerThread()
        val service = controls.service as AnalyticsService
        if (!service.isRunning()) {
            return
        }
        controls.sessionStore().lastActivity.setValue(timeMillis)

        // The elapsed-realtime value is used only in the debug log line below.
        val elapsedRealtime: Long = SystemClock.elapsedRealtime()

        controls.logger().debug.logValue(elapsedRealtime, "Session started, time")

        // The session id is whole seconds. For example, 5999 ms gives 5, which is written to
        // "_sid", the user property and the "_s" event.
        val seconds: Long = timeMillis / 1000L
        controls.events().setUserProperty(timeMillis, seconds, "auto", "_sid")
        controls.sessionStore().sessionId.setValue(seconds)
        controls.sessionStore().startNewSession.set(false)
        val bundle = Bundle()

        bundle.putLong("_sid", seconds)
        controls.events().logEvent("auto", "_s", timeMillis, bundle)

        val sessionId: String? = controls.sessionStore().referrer.getValue()

        // A non-empty stored referrer adds a second event "_ssr" that carries the referrer under
        // "_ffr".
        if (!TextUtils.isEmpty(sessionId)) {
            val bundle2 = Bundle()
            bundle2.putString("_ffr", sessionId)
            controls.events().logEvent("auto", "_ssr", timeMillis, bundle2)
        }
    }

    /**
     * Every initializer is scanned with no early exit, so the last one matching modelClass wins. A
     * matching factory that returns something other than U_2 resets the result to null. No usable
     * match throws IllegalArgumentException naming the class.
     */
    override fun <T : androidx.lifecycle.U_2> create(modelClass: Class<T>, extras: ModelExtras): T {
        @Suppress("UNCHECKED_CAST")
        val initializers = target as Array<ModelInitializer>
        var model: androidx.lifecycle.U_2? = null
        for (initializer in initializers) {
            if (initializer.modelClass == modelClass) {
                val created: Any? = initializer.factory.invoke(extras)
                model = if (created is androidx.lifecycle.U_2) {
                    created
                } else {
                    null
                }
            }
        }
        if (model == null) {
            throw IllegalArgumentException("No initializer set for given class ".concat(modelClass.name))
        }
        @Suppress("UNCHECKED_CAST")
        return model as T
    }

    companion object {
        /**
         * Wraps the consent value parsed from a single-character code; any other input
         * yields [zzit.UNINITIALIZED].
         */
        @JvmStatic
        fun fromCharSequence(seq: String?): MultiDelegate {
            // The length check runs only after isEmpty has ruled out null, so the !! never throws.
            // For example, "AB" gives UNINITIALIZED.
            return MultiDelegate(
                target =
                    if (TextUtils.isEmpty(seq) || seq!!.length > 1)
                        zzit.UNINITIALIZED
                    else
                        ConsentCodes.fromChar(seq[0])
            )
        }
    }
}
