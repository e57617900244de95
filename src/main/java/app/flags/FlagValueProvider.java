/*
 * Implements many interfaces in one class, with the final type field choosing what get returns.
 * Most interface methods are empty or return fixed values: the chunk iterator is ended with
 * nothing to read, seeking does nothing, and envelopes pass through unchanged. load performs a
 * one-time initialisation of Logger's time offset under two locks. Version queries forward to
 * ModuleVersions.
 */
package app.flags;

import seeker.StreamSeeker;

import model.Entry;

import wav.ChunkIterator;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.PowerManager;

import extractor.InputSource;
import extractor.SeekIndex;
import extractor.UnseekableIndex;

import com.google.android.gms.internal.measurement.C3_2;
import com.google.android.gms.internal.measurement.E3;
import com.google.android.gms.internal.measurement.F3_2;
import com.google.android.gms.internal.measurement.S3_2;
import com.google.android.gms.internal.measurement.T3_2;
import com.google.android.gms.internal.measurement.U3_2;
import com.google.android.gms.internal.measurement.V3_2;
import com.google.android.gms.internal.measurement.W2_2;
import com.google.android.gms.internal.measurement.W3_2;
import com.google.android.gms.internal.measurement.X2_2;
import com.google.android.gms.internal.measurement.X3_2;
import com.google.android.gms.internal.measurement.Y3_2;
import com.google.android.gms.internal.measurement.Z2_2;
import com.google.android.gms.internal.measurement.Z3_2;
import com.google.android.gms.internal.measurement.a4_2;
import com.google.android.gms.internal.measurement.b4;
import com.google.android.gms.internal.measurement.c4_2;
import com.google.android.gms.internal.measurement.d4_2;
import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.o4_2;
import com.google.android.gms.internal.measurement.p4_2;
import com.google.android.gms.internal.measurement.q3_2;
import com.google.android.gms.internal.measurement.s3_2;
import com.google.android.gms.internal.measurement.t3;
import com.google.android.gms.internal.measurement.u3_2;
import com.google.android.gms.internal.measurement.v3;
import com.google.android.gms.internal.measurement.x3_2;

import app.analytics2.ValueSupplier;

import io.sentry.DataCategory;
import io.sentry.F0;
import io.sentry.K0_2;
import io.sentry.clientreport.DiscardReason;
import io.sentry.clientreport.e_2;

import java.io.IOException;
import java.util.NoSuchElementException;

import lifecycle.Stoppable;

import loading.LoadJob;

import media.Logger;

import modules.ModuleVersions;
import modules.VersionSource;

import callbacks.ResultCallback;

public final class FlagValueProvider implements StreamSeeker, VersionSource, ChunkIterator, ValueSupplier, e_2, LoadJob, Stoppable, ResultCallback {
    public static FlagValueProvider instance;
    /**
     * Selects the branch of get. Values 9 through 18 each have a case; every other value,
     * including the 4 and 7 set by the Context and animator constructors, takes the default
     * branch.
     */
    public final int type;

    /**
     * Discard notifications are ignored: this method, l and p record nothing.
     */
    @Override
    public void a(DiscardReason reason, DataCategory category) {

    }

    @Override
    public boolean isEnded() {
        return true;
    }

    /**
     * Returns -1 for every input without reading from it.
     */
    @Override
    public long read(InputSource input) {
        return -1;
    }

    /**
     * Throws because next never advances to a chunk, so there is no current chunk to give a time
     * for; the end-time getter below throws for the same reason.
     */
    @Override
    public long chunkStartTimeUs() {
        throw new NoSuchElementException();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public int remoteVersion(Context context, String s, boolean b) {
        return ModuleVersions.remoteVersion(context, s, b);
    }

    @Override
    public long chunkEndTimeUs() {
        throw new NoSuchElementException();
    }

    @Override
    public void load() throws IOException {
        // Holding initLock throughout lets only one thread run the query at a time. The
        // initialized check under valueLock makes every later call return early.
        synchronized (Logger.initLock) {
            Object obj = Logger.valueLock;
            synchronized (obj) {
                if (Logger.initialized) {
                    return;
                }
            }
            // The offset is fetched without holding the value lock.
            long offsetMs = Logger.queryTimeOffsetMs();
            // The offset and the flag are published together under valueLock, offset first, so a
            // reader that takes the lock and sees initialized also sees the offset. If the query
            // throws, neither value is set and a later call runs the query again.
            synchronized (obj) {
                Logger.timeOffsetMs = offsetMs;
                Logger.initialized = true;
            }
        }
    }

    @Override
    public K0_2 j(K0_2 envelope) {
        return envelope;
    }

    @Override
    public SeekIndex createSeekIndex() {
        return new UnseekableIndex(-9223372036854775807L);
    }

    @Override
    public void l(DiscardReason reason, F0 item) {

    }

    @Override
    public int localVersion(Context context, String s) {
        return ModuleVersions.localVersion(context, s);
    }

    @Override
    public void cancelLoad() {

    }

    @Override
    public boolean next() {
        return false;
    }

    @Override
    public void startSeek(long position) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void p(DiscardReason reason, K0_2 envelope) {

    }

    /**
     * Both readers take an untyped entry and cast it to Entry, so passing anything else throws
     * ClassCastException.
     */
    public int readCount(Object entry) {
        return ((Entry) entry).count;
    }

    public boolean readFlag(Object entry) {
        return ((Entry) entry).flag;
    }

    @Override
    public void shutdown() {

    }

    // Each type reads one measurement flag.
    @Override
    public Object get() {
        // Each branch calls get on a static C field and casts the result, which throws
        // ClassCastException on another type. It then reads a static value and calls getClass on
        // it, so a null value throws NullPointerException instead of being returned.
        switch (type) {
            case 9: {
                ((E3) (F3_2) C3_2.C.get()).getClass();
                Boolean value = (Boolean) E3.a.a();
                value.getClass();
                return value;
            }
            case 10: {
                ((Z2_2) (W2_2) X2_2.C.get()).getClass();
                // Case 10 narrows the Long to int and keeps only the low 32 bits, so 4294967297
                // becomes 1. Here a null value throws during unboxing rather than through
                // getClass.
                return (int) ((Long) Z2_2.P.a()).longValue();
            }
            case 11: {
                ((Z2_2) (W2_2) X2_2.C.get()).getClass();
                Long value = (Long) Z2_2.v.a();
                value.getClass();
                return value;
            }
            case 12: {
                ((Z2_2) (W2_2) X2_2.C.get()).getClass();
                Long value = (Long) Z2_2.Q.a();
                value.getClass();
                return value;
            }
            case 13: {
                ((V3_2) (S3_2) T3_2.C.get()).getClass();
                Double value = (Double) V3_2.b.a();
                value.getClass();
                return value;
            }
            case 14: {
                ((x3_2) (u3_2) v3.C.get()).getClass();
                Boolean value = (Boolean) x3_2.e.a();
                value.getClass();
                return value;
            }
            case 15: {
                ((W3_2) (X3_2) U3_2.C.get()).getClass();
                Boolean value = (Boolean) W3_2.a.a();
                value.getClass();
                return value;
            }
            case 16: {
                ((s3_2) (t3) q3_2.C.get()).getClass();
                Boolean value = (Boolean) s3_2.a.a();
                value.getClass();
                return value;
            }
            case 17: {
                ((c4_2) (d4_2) a4_2.C.get()).getClass();
                Boolean value = (Boolean) c4_2.a.a();
                value.getClass();
                return value;
            }
            case 18: {
                ((b4) (Y3_2) Z3_2.C.get()).getClass();
                Boolean value = (Boolean) b4.a.a();
                value.getClass();
                return value;
            }
            default: {
                ((o4_2) (p4_2) m4_2.C.get()).getClass();
                Boolean value = (Boolean) o4_2.b.a();
                value.getClass();
                return value;
            }
        }
    }

    public FlagValueProvider(int type) {
        this.type = type;
    }

    public FlagValueProvider(Context context) {
        type = 4;
        PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService("power");
    }

    public FlagValueProvider(int[] iArr, ValueAnimator valueAnimator) {
        type = 7;
    }
}
