/*
 * Runs one of four jobs chosen by kind, reading its inputs from four untyped fields that are cast
 * only when call runs, so a wrong argument type fails then rather than at construction. Kind 0
 * rewrites a message's seen-by list in a Room database inside a transaction and reports it to a
 * Sentry span when one is open. Kind 1 chains ad request stages on a task graph and returns the
 * resulting future. Kind 2 records a timing and wraps three provider values in a Pl. Every other
 * kind passes signals to collectors, records end times and returns the signals.
 */
package app.chat.data

import android.content.Context
import android.os.BaseBundle
import android.os.Bundle
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel
import com.google.android.gms.internal.ads.Ar
import com.google.android.gms.internal.ads.Kf
import com.google.android.gms.internal.ads.Ma_2
import com.google.android.gms.internal.ads.Pl
import com.google.android.gms.internal.ads.R9
import com.google.android.gms.internal.ads.Rg
import com.google.android.gms.internal.ads.Tl
import com.google.android.gms.internal.ads.Ul
import com.google.android.gms.internal.ads.Vl
import com.google.android.gms.internal.ads.X8_2
import com.google.android.gms.internal.ads.ac_2
import com.google.android.gms.internal.ads.b9_2
import com.google.android.gms.internal.ads.cj
import com.google.android.gms.internal.ads.d9_2
import com.google.android.gms.internal.ads.ev
import com.google.android.gms.internal.ads.h6_2
import com.google.android.gms.internal.ads.pi
import com.google.android.gms.internal.ads.r8
import com.google.android.gms.internal.ads.sr
import com.google.android.gms.internal.ads.yp
import com.google.android.gms.internal.ads.zr
import com.google.android.gms.internal.ads.zzbxd
import com.google.android.gms.internal.ads.zzfkh
import com.google.android.gms.internal.ads.zzflo
import concurrent.Provider
import config.AmbassadorsStateHolder
import config.Settings2
import core.Globals
import io.sentry.SpanStatus
import io.sentry.u0_2
import org.json.JSONObject
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException

/** Callable whose work is selected by [kind]. */
class BackgroundCallable : Callable<Any?> {
    /**
     * Picks the branch in call; only 0, 1 and 2 have their own branches, and any other value runs
     * the signal-collecting branch.
     */
    val kind: Int
    val fourth: Any?
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Sets kind 0 for the seen-by update: the DAO goes in fourth, the seen-by list in first, and
     * second and third are bound to parameters 2 and 3.
     */
    constructor(dao: MessageDaoImpl, stringList: List<*>, second: String, third: String) {
        this.kind = 0
        this.fourth = dao
        this.first = stringList
        this.second = second
        this.third = third
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun call(): Any? {
        when (kind) {
            0 -> {
                // A span exists only when a parent is present; every later use checks for null, so
                // without a parent the update still runs, just untraced.
                val parentSpan = u0_2.d()
                val span = if (parentSpan != null) {
                    parentSpan.w("db", "com.evritro.app.feature_chat.data.local.MessageDao")
                } else {
                    null
                }
                val dao = fourth as MessageDaoImpl
                val statement = dao.updateSeenByStatement.acquire()
                val stringList = first as List<*>
                // The list is stored as one comma-joined string, for example ["u1","u2"] becomes
                // "u1,u2", the same format the insert adapter writes for messageSeenBy.
                statement.bindString(1, stringList.joinToString(","))
                statement.bindString(2, second as String)
                statement.bindString(3, third as String)
                val database = dao.database
                // setTransactionSuccessful is reached only if the update did not throw, so the
                // endTransaction in finally commits a good update and rolls back a failed one.
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                    if (span != null) {
                        span.a(SpanStatus.OK)
                    }
                } catch (e: Exception) {
                    if (span != null) {
                        span.a(SpanStatus.INTERNAL_ERROR)
                        span.g(e)
                    }
                    // The span is marked with the error first, then the exception is rethrown so
                    // the caller of call still sees the failure.
                    throw e
                } finally {
                    database.endTransaction()
                    if (span != null) {
                        span.l()
                    }
                }
                dao.updateSeenByStatement.release(statement)
                return Unit
            }
            1 -> {
                val kf = first as Kf
                // All three inputs are fetched from their providers at call time, not when the
                // callable is built.
                val requestParcel = (second as Provider<*>).get() as zzbxd
                val requestJson = (third as Provider<*>).get() as JSONObject
                val adSignals = (fourth as Provider<*>).get() as Ma_2
                val state = kf.n
                (state.requestListener as Rg).C(requestParcel)
                val traceName = zzflo.CUI_NAME_ADREQUEST_BUILDURL
                val context = state.context as Context
                val tracer = ac_2.e(context, traceName)
                val buildUrl = Vl(requestParcel.H, state.clientConfig as zr, tracer)
                val prepareStage = zzfkh.PREPARE_HTTP_REQUEST
                val prepareInput = R9.G(Ul(requestJson, adSignals))
                val taskGraph = state.taskGraph as sr
                // Stages run in order on the task graph, keyed by zzfkh stage names: prepare the
                // request, send it over HTTP on the shared executor, apply the proxy step, then
                // pre-process and normalize.
                val preparedRequest = taskGraph.b(prepareStage, prepareInput).m(buildUrl).d()
                val httpCall = b9_2(2, state, requestParcel)
                val executor = state.executor as ev
                val httpTask = R9.I(preparedRequest, httpCall, executor)
                val proxyTask = taskGraph.b(zzfkh.PROXY, httpTask)
                val proxyHandler = state.proxyHandler as AmbassadorsStateHolder
                val proxiedRequest = proxyTask.o(r8(proxyHandler, 12)).d()
                val normalizeFunction = Globals.instance.engineFactory
                    .createEngine(context, state.versionInfo as VersionInfoParcel, state.sdkConfig as Ar)
                    .a("google.afma.response.normalize", Pl.d, X8_2.c)
                val result = R9.J(
                    taskGraph.b(zzfkh.PRE_PROCESS, proxiedRequest)
                        .m(pi(requestJson, adSignals, 7, false)).o(normalizeFunction).d(),
                    d9_2(8, state, requestParcel), executor
                )
                // The same result future is also handed to R9.N with a cj built on this state,
                // then returned to the caller.
                R9.N(result, cj(state, 8), executor)
                return result
            }
            2 -> {
                val flag = h6_2.R1
                // The timestamp is written only when this flag is true, and only if the request
                // carries a bundle.
                if (Settings2.instance.flags.get(flag) as Boolean) {
                    val bundle: BaseBundle? = (first as zzbxd).N
                    if (bundle != null) {
                        bundle.putLong("http-response-ready", System.currentTimeMillis())
                    }
                }
                return Pl(
                    (second as Provider<*>).get() as Tl,
                    (third as Provider<*>).get() as JSONObject,
                    (fourth as Provider<*>).get() as Ma_2
                )
            }
            else -> {
                // first is a list of providers; each non-null collector gets the signals, and the
                // signals are returned unchanged.
                val signals = second
                for (provider in first as List<*>) {
                    val collector = (provider as Provider<*>).get() as yp?
                    if (collector != null) {
                        collector.a(signals)
                    }
                }
                val flag = h6_2.R1
                if (Settings2.instance.flags.get(flag) as Boolean) {
                    val timings = third as Bundle?
                    if (timings != null) {
                        val currentTimeMillis = System.currentTimeMillis()
                        // A Bundle of signals counts as client signals, so it gets
                        // client-signals-end and client_sig_latency_key; any other type gets the
                        // gms keys.
                        val isClientSignals = signals is Bundle
                        val latency = fourth as Bundle?
                        if (isClientSignals) {
                            timings.putLong("client-signals-end", currentTimeMillis)
                            timings.putBundle("client_sig_latency_key", latency)
                        } else {
                            timings.putLong("gms-signals-end", currentTimeMillis)
                            timings.putBundle("gms_sig_latency_key", latency)
                        }
                    }
                }
                return signals
            }
        }
    }
}
