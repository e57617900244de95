/*
 * Runs one of several unrelated jobs as a Callable, choosing the branch by taskType and casting
 * argument to the type that branch needs. Type 0 executes the message update statement inside a
 * Room transaction, with optional tracing. Type 1 probes a billing service for the highest API
 * versions it accepts, stores feature flags and connection state on connection.D, and reports the
 * outcome. Types 2, 3 and 5 build or load a result from the argument. Type 4 runs two checks and
 * then throws, and any other value returns view signals.
 */
package app.chat.data;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.room.RoomDatabase;

import com.android.billingclient.api.l_2;
import com.android.billingclient.api.m_2;
import com.android.billingclient.api.n_2;
import com.android.billingclient.api.o;
import com.google.android.gms.internal.ads.G3;
import com.google.android.gms.internal.ads.H3_2;
import com.google.android.gms.internal.measurement.j2_2;
import com.google.android.gms.internal.play_billing.B0_2;
import com.google.android.gms.internal.play_billing.i0_2;
import com.google.android.gms.internal.play_billing.l0_2;
import com.google.android.gms.measurement.internal.zzbd;

import ads.AdRequestParams;
import ads.AdRuntime;

import app.analytics2.AnalyticsClient;
import app.analytics2.AnalyticsHost;
import app.analytics2.AnalyticsStore;

import app.core.Multiplexer;

import io.sentry.I_2;
import io.sentry.SpanStatus;
import io.sentry.u0_2;

import java.util.concurrent.Callable;

import loader.UriLoader;
import loader.UriLoaderDefaults;

public final class ChatTask implements Callable {

    /**
     * Fixed at construction, so one instance always runs the same branch.
     */
    public final int taskType;
    /**
     * Must match the branch's cast (MessageDaoHolder, l_2, AdRequestParams, AnalyticsHost,
     * AnalyticsClient, Uri or ViewSignalsSource), or call() fails with ClassCastException.
     */
    public Object argument;

    /**
     * Leaves argument null, so it must be assigned before call() reaches host.reference.
     */
    public ChatTask() {
        this.taskType = 3;
    }

    @Override
    public final Object call() {
        I_2 parentSpan;
        // Stays null when u0_2.d() returns null, and each later use is null-checked, so the update
        // still runs without tracing.
        I_2 transaction = null;
        switch (taskType) {

            case 0:
                parentSpan = u0_2.d();
                if (parentSpan != null) {
                    I_2 createChild = parentSpan.w("db", "com.evritro.app.feature_chat.data.local.MessageDao");
                    transaction = createChild;
                }
                MessageDaoHolder dao = (MessageDaoHolder) argument;
                sqlite.SqlStatement stmt = dao.updateAdapter.acquire();
                RoomDatabase db = dao.database;
                // endTransaction sits in finally, so the update commits only when
                // setTransactionSuccessful is reached and rolls back if execute throws; the
                // exception is recorded and rethrown.
                db.beginTransaction();
                try {
                    stmt.execute();
                    db.setTransactionSuccessful();
                    if (transaction != null) transaction.a(SpanStatus.OK);

                } catch (Exception e) {
                    if (transaction != null) {
                        transaction.a(SpanStatus.INTERNAL_ERROR);
                        transaction.g(e);
                    }
                    throw e;
                } finally {
                    db.endTransaction();
                    if (transaction != null) transaction.l();
                }
                dao.updateAdapter.release(stmt);
                return lang.Unit.INSTANCE;

            case 1:
                l_2 connection = (l_2) argument;
                synchronized (connection.B) {
                }
                Bundle bundle = null;
                if (!TextUtils.isEmpty(null)) {
                    bundle = new Bundle();
                    bundle.putString("accountName", null);
                }

                // Starts non-zero so that, if the first service call throws, the final check
                // treats the attempt as failed.
                int responseCode = 3;
                int resultCode;
                try {
                    // Both probes start at 22 and step down one version at a time, stopping at the
                    // first the service answers with 0.
                    int searchedApiVersion = 22;
                    int inAppApiVersion = 22;
                    String packageName = connection.D.e.getPackageName();

                    // Probe downwards for the highest API version that supports subscriptions.
                    while (true) {
                        // Example: if 19 is the first version to return 0, calls go out for 22,
                        // 21, 20 and 19 and the loop stops at 19; if nothing from 22 down to 3
                        // returns 0, the count reaches 2 and is reset to 0.
                        if (searchedApiVersion >= 3) {
                            if (bundle == null) {
                                B0_2 service = (B0_2) connection.D.g;
                                Parcel request = service.F();
                                request.writeInt(searchedApiVersion);
                                request.writeString(packageName);
                                request.writeString("subs");
                                Parcel reply = service.M(request, 1);
                                int readInt = reply.readInt();
                                reply.recycle();
                                responseCode = readInt;
                            } else {
                                Bundle bundle2 = bundle;
                                B0_2 service2 = (B0_2) connection.D.g;
                                int version = searchedApiVersion;
                                responseCode = service2.E(version, packageName, "subs", bundle2);
                            }
                            if (responseCode == 0) {
                                com.google.android.gms.internal.play_billing.d_2.e("BillingClient", "highestLevelSupportedForSubs: " + searchedApiVersion);
                                break;
                            }
                            searchedApiVersion--;
                        } else {
                            searchedApiVersion = 0;
                            break;
                        }
                    }

                    // Subscription support needs a version of 3 or above that answered 0;
                    // resultCode becomes 1 with it and 9 without it.
                    connection.D.i = searchedApiVersion >= 3;
                    if (searchedApiVersion < 3) {
                        com.google.android.gms.internal.play_billing.d_2.e("BillingClient", "In-app billing API does not support subscription on this device.");
                        resultCode = 9;
                    } else {
                        resultCode = 1;
                    }

                    // Probe downwards for the highest API version that supports in-app items.
                    while (true) {
                        // A failed search here leaves the version at 2 and never writes j, so j
                        // keeps the value it held before this call.
                        int currentVersion = inAppApiVersion;
                        if (currentVersion < 3) {
                            break;
                        }
                        if (bundle == null) {
                            B0_2 service = (B0_2) connection.D.g;
                            Parcel request = service.F();
                            request.writeInt(inAppApiVersion);
                            request.writeString(packageName);
                            request.writeString("inapp");
                            Parcel reply = service.M(request, 1);
                            int readInt = reply.readInt();
                            reply.recycle();
                            responseCode = readInt;
                        } else {
                            Bundle bundle3 = bundle;
                            B0_2 service2 = (B0_2) connection.D.g;
                            int version = inAppApiVersion;
                            responseCode = service2.E(version, packageName, "inapp", bundle3);
                        }
                        if (responseCode == 0) {
                            connection.D.j = currentVersion;
                            com.google.android.gms.internal.play_billing.d_2.e("BillingClient", "mHighestLevelSupportedForInApp: " + currentVersion);
                            break;
                        }
                        inAppApiVersion = currentVersion - 1;
                    }


                    // Each flag is true once j reaches its threshold; for j = 17, p, o_2, n, m, l
                    // and k become true while s, r and q stay false.
                    com.android.billingclient.api.a_2 billingClient = connection.D;
                    int highestLevel = billingClient.j;
                    billingClient.s = highestLevel >= 21;
                    billingClient.r = highestLevel >= 20;
                    billingClient.q = highestLevel >= 19;
                    billingClient.p = highestLevel >= 17;
                    billingClient.o_2 = highestLevel >= 16;
                    billingClient.n = highestLevel >= 15;
                    billingClient.m = highestLevel >= 14;
                    billingClient.l = highestLevel >= 9;
                    billingClient.k = highestLevel >= 6;
                    // Overrides the 1 or 9 set by the subscription probe.
                    if (highestLevel < 3) {
                        com.google.android.gms.internal.play_billing.d_2.f("BillingClient", "In-app billing API version 3 is not supported on this device.");
                        resultCode = 36;
                    }

                    // responseCode holds the last in-app answer, so state 2 is set only when that
                    // probe succeeded; otherwise a returns to 0 and g, the object both probes
                    // called, is cleared.
                    if (responseCode == 0) {
                        connection.D.a = 2;
                        if (connection.D.d != null) {
                            connection.D.d.i(connection.D.s);
                        }

                    } else {
                        connection.D.a = 0;
                        connection.D.g = null;


                    }
                } catch (Exception e) {
                    com.google.android.gms.internal.play_billing.d_2.g("BillingClient", "Exception while checking if billing is supported; try to reconnect", e);
                    // DeadObjectException is tested before RemoteException because it is a
                    // subclass of it, so a dead service maps to 101 rather than 100.
                    resultCode = e instanceof DeadObjectException ? 101 : e instanceof RemoteException ? 100 : e instanceof SecurityException ? 102 : 42;

                    connection.D.a = 0;
                    connection.D.g = null;


                }

                // resultCode is reported only on the failure path, so its value has no effect once
                // the in-app probe returned 0.
                if (responseCode == 0) {
                    n_2 logger = connection.D.f;
                    l0_2 event = m_2.c(6);
                    ((Multiplexer) logger).logBillingEventDetail(event);
                    connection.a(o.g);
                } else {
                    n_2 logger = connection.D.f;
                    i0_2 event = m_2.b(resultCode, 6, o.a);
                    ((Multiplexer) logger).logBillingEvent(event);
                    connection.a(o.a);
                }
                return null;


            case 2:
                // The static G3.t call runs with the context before a G3 is built from that
                // context and the settings id, and the result wraps that G3.
                AdRequestParams params = (AdRequestParams) argument;
                String id = params.settings.id;
                Context context = params.context;
                G3.t(context, false);
                G3 adClient = new G3(context, id, false);
                return new H3_2(adClient);

            case 4:
                AnalyticsClient ch = (AnalyticsClient) argument;
                // If either check throws, that exception propagates instead of the
                // IllegalStateException below.
                ch.service.checkReady();

                AnalyticsStore analytics = ch.service.store;
                com.google.android.gms.measurement.internal.b_2.o(analytics);
                analytics.ensureActive();
                throw new IllegalStateException("Unexpected call on client side");




            case 5:
                UriLoaderDefaults defaults = UriLoader.defaults;
                UriLoader uriLoader = AdRuntime.instance.uriLoader;
                return UriLoader.load((Uri) argument);

            case 3:
                AnalyticsHost host = (AnalyticsHost) argument;
                return new j2_2(host.reference);

            default:

                // Any taskType without its own case, including negative values, lands here.
                return ((signals.ViewSignalsSource) argument).getViewSignals();

        }
    }

    public ChatTask(Object argument, int taskType) {
        this.taskType = taskType;
        this.argument = argument;
    }

    /**
     * Fixes taskType to 4 and keeps only the client; serviceGetter and action are not stored.
     */
    public ChatTask(AnalyticsClient client, zzbd serviceGetter, String action) {
        this.taskType = 4;
        this.argument = client;
    }
}
