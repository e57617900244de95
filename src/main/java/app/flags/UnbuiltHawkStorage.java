/*
 * Implements many interfaces in one class, with get's result chosen by the final type field. The
 * storage methods a, c and l always throw IllegalStateException asking for build(), while m
 * returns a fresh TreeSet. The DRM methods treat formats without drmData as clear and fail any
 * that carry it. createAdapter picks a codec adapter by SDK level, select chooses between remote
 * and local module versions, and start launches a worker thread. The remaining lifecycle and
 * listener methods do nothing.
 */
package app.flags;

import starters.Starter;

import modules.Selection;
import modules.SelectionPolicy;
import modules.VersionSource;

import format.TrackFormat;

import player.PlayerHandle;

import media.Logger;
import media.MediaUtil;
import media.MimeTypeHelper;

import payloads.Payload;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Looper;

import drm.ErrorSession;
import drm.EventDispatcher;
import drm.Session;
import drm.SessionManager;
import drm.SessionReference;

import com.google.android.exoplayer2.drm.DrmSession$DrmSessionException;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.gms.internal.measurement.W2_2;
import com.google.android.gms.internal.measurement.X2_2;
import com.google.android.gms.internal.measurement.Y3_2;
import com.google.android.gms.internal.measurement.Z2_2;
import com.google.android.gms.internal.measurement.Z3_2;
import com.google.android.gms.internal.measurement.b4;
import com.google.android.gms.internal.measurement.c3_2;
import com.google.android.gms.internal.measurement.d3;
import com.google.android.gms.internal.measurement.f3_2;
import com.google.android.gms.internal.measurement.i3;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.o4_2;
import com.google.android.gms.internal.measurement.p4_2;
import com.google.android.gms.internal.measurement.u3_2;
import com.google.android.gms.internal.measurement.v3;
import com.google.android.gms.internal.measurement.x3_2;
import com.google.gson.internal.g_2;
import com.orhanobut.hawk.e_2;

import app.analytics2.ValueSupplier;

import io.sentry.K0_2;

import java.io.IOException;
import java.util.Objects;
import java.util.TreeSet;

import codec.AdapterConfig;
import codec.AdapterFactory;
import codec.CodecAdapter;

import listeners.ListenerHost;
import listeners.ValueListener;

import paging.PagingLoadStrategy;

import carousel.Anchor;

import callbacks.ResultCallback;

import threads.WorkerThread;

public final class UnbuiltHawkStorage implements SelectionPolicy, Starter, SessionManager, g_2, e_2, ValueSupplier, io.sentry.hints.g_2, ValueListener, AdapterFactory, ResultCallback {

    /**
     * Chooses get's branch. Values 9 through 18 have cases; any other value, such as the 4, 21 and
     * 24 fixed by the other constructors, falls to the default.
     */
    public final int type;

    public UnbuiltHawkStorage(int type) {
        this.type = type;
    }

    @Override
    public boolean a(Object value, String key) {
        throw new IllegalStateException("Hawk is not built. Please call build() and wait the initialisation finishes.");
    }

    @Override
    public void prepare() {
    }

    @Override
    public boolean c(String s) {
        throw new IllegalStateException("Hawk is not built. Please call build() and wait the initialisation finishes.");
    }

    @Override
    public SessionReference preacquireSession(EventDispatcher dispatcher, TrackFormat format) {
        // Returns the shared EMPTY reference for every format, whether or not it carries DRM data.
        return SessionReference.EMPTY;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onValue(Object value) {
        // Casts to Payload, so a value of another type throws ClassCastException; nothing else is
        // done with it.
        Payload payload = (Payload) value;
    }

    @Override
    public CodecAdapter createAdapter(AdapterConfig config) throws IOException {
        // The inner SDK 31 check implies the outer SDK 23 one, so only SDK 31 and above get the
        // asynchronous adapter. SDK 29, for example, falls through to PagingLoadStrategy(22).
        if (MediaUtil.sdkInt >= 23) {
            if (MediaUtil.sdkInt >= 31) {
                int trackType = MimeTypeHelper.trackTypeOf(config.format.mimeType);
                Logger.log("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type " + MediaUtil.trackTypeName(trackType));
                return new K0_2(trackType, 13).h(config);
            }
        }
        return new PagingLoadStrategy(22).createAdapter(config);
    }

    @Override
    public int cryptoType(TrackFormat format) {
        // Returns 1 for a format carrying DRM data and 0 for one without, matching
        // acquireSession's split on the same field.
        return format.drmData != null ? 1 : 0;
    }

    @Override
    public void setPlayer(Looper looper, PlayerHandle player) {

    }

    @Override
    public Session acquireSession(EventDispatcher dispatcher, TrackFormat format) {
        // Clear content gets no session (null). Protected content gets an ErrorSession wrapping
        // UnsupportedDrmException with code 6001, so every DRM format receives a failed session.
        if (format.drmData == null) {
            return null;
        } else {
            return new ErrorSession(new DrmSession$DrmSessionException(new UnsupportedDrmException(), 6001));
        }
    }

    @Override
    public Object l(String s) {
        throw new IllegalStateException("Hawk is not built. Please call build() and wait the initialisation finishes.");
    }

    @Override
    public Object m() {
        // Each call returns a new empty TreeSet, so callers never share one instance.
        return new TreeSet<>();
    }

    // Prefers the remote version; falls back to the local one.
    @Override
    public Selection select(Context context, String s, VersionSource versions) {
        Selection selection = new Selection();
        // The remote lookup passes true as its flag. For example, remote 3 returns at once with
        // choice 1 and the local version is never queried. Remote 0 and local 5 give localVersion
        // 5 and choice -1. Both 0 leave choice unassigned.
        selection.remoteVersion = versions.remoteVersion(context, s, true);
        if (selection.remoteVersion != 0) {
            selection.choice = 1;
            return selection;
        }

        selection.localVersion = versions.localVersion(context, s);
        if (selection.localVersion != 0) {
            selection.choice = -1;
        }

        return selection;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void release() {

    }

    @Override
    public boolean start(String string) {
        // The thread is started and true is returned at once, without waiting for it to run, so
        // true only means the start call was made.
        new WorkerThread(2, string).start();
        return true;
    }

    // Each type reads one measurement flag.
    @Override
    public Object get() {
        // Each branch casts the result of a static C field's get and reads a static value. The
        // getClass calls make a null Boolean or Long throw NullPointerException.
        switch (type) {
            case 9: {
                ((l3_2) (i3) j3_2.C.get()).getClass();
                Boolean value = (Boolean) l3_2.a.a();
                value.getClass();
                return value;
            }
            case 10: {
                ((Z2_2) (W2_2) X2_2.C.get()).getClass();
                // Cases 10, 12, 14, 16 and 17 narrow a Long to int and keep the low 32 bits, so
                // 4294967296 becomes 0; a null value throws during unboxing.
                return (int) ((Long) Z2_2.M.a()).longValue();
            }
            case 11: {
                ((Z2_2) (W2_2) X2_2.C.get()).getClass();
                Long value = (Long) Z2_2.b.a();
                value.getClass();
                return value;
            }
            case 12: {
                ((Z2_2) (W2_2) X2_2.C.get()).getClass();
                return (int) ((Long) Z2_2.T.a()).longValue();
            }
            case 13: {
                ((x3_2) (u3_2) v3.C.get()).getClass();
                Boolean value = (Boolean) x3_2.b.a();
                value.getClass();
                return value;
            }
            case 14: {
                ((Z2_2) (W2_2) X2_2.C.get()).getClass();
                return (int) ((Long) Z2_2.k.a()).longValue();
            }
            case 15: {
                ((Z2_2) (W2_2) X2_2.C.get()).getClass();
                // Case 15 alone returns a String and has no null check, so a null value is
                // returned as is.
                return (String) Z2_2.C.a();
            }
            case 16: {
                ((f3_2) (c3_2) d3.C.get()).getClass();
                return (int) ((Long) f3_2.a.a()).longValue();
            }
            case 17: {
                ((Z2_2) (W2_2) X2_2.C.get()).getClass();
                return (int) ((Long) Z2_2.K.a()).longValue();
            }
            case 18: {
                ((b4) (Y3_2) Z3_2.C.get()).getClass();
                Boolean value = (Boolean) b4.e.a();
                value.getClass();
                return value;
            }
            default: {
                ((o4_2) (p4_2) m4_2.C.get()).getClass();
                Boolean value = (Boolean) o4_2.a.a();
                value.getClass();
                return value;
            }
        }
    }

    public UnbuiltHawkStorage(Anchor first, Anchor second) {
        type = 24;
        // Both anchors must be non-null; otherwise requireNonNull throws NullPointerException
        // before construction finishes.
        Objects.requireNonNull(first);
        Objects.requireNonNull(second);
        if (!(0.0f <= 0.0f)) {
            throw new IllegalArgumentException();
        }

    }

    public UnbuiltHawkStorage(ListenerHost host) {
        type = 21;
    }

    public UnbuiltHawkStorage(Context context) {
        type = 4;
        WifiManager systemService = (WifiManager) context.getApplicationContext().getSystemService("wifi");
    }
}
