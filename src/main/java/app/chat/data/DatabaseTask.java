/*
 * Runs one of several background jobs behind a single Callable. call() switches on kind and casts
 * target and argument to whatever that branch needs, so a caller must pair kind with matching
 * objects or the cast throws ClassCastException. Kinds 0–7 read or write chat messages, paging
 * keys and frames queued for upload through the Room DAO implementations, kinds 8–10 query a
 * measurement service, 11 resolves a user agent string, 12 configures WebSettings, and any other
 * kind asks a ClickSignalSource for click signals. Write branches return ta.e_2.a, and read
 * branches return the mapped row or list.
 */
package app.chat.data;

import adsconfig.AmbassadorsStateHolder;

import adsutil.AdsLogger;
import adsutil.FlagRegistry;
import adsutil.FlagValue;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.chat.Message;
import app.upload.FrameToUpload;

import client.Checks;

import com.google.android.gms.internal.ads.e6_2;
import com.google.android.gms.internal.ads.h6_2;
import com.google.android.gms.measurement.internal.b_2;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zziq;
import com.google.android.gms.measurement.internal.zzo;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import jobs.CancelJob;

import measurement.ConsentSettings;
import measurement.MeasurementBinder;
import measurement.MeasurementStore;

import chat.MessageRemoteKey;

import signals.ClickSignalSource;

import sqlite.SqlStatement;

import support.QueryRunner;

import uploaddao.FrameDao_Impl;

public final class DatabaseTask implements Callable {
        /**
         * Per-kind input: a String key for kinds 0, 6 and 9, a RoomSQLiteQuery for 1 and 7, a
         * Message, a List, a MessageRemoteKey, a FrameToUpload, a zzo for 8 and 10, a possibly
         * null Context for 11, or a WebSettings for 12.
         */
        public final Object argument;
        /**
         * Object the work runs against: a MessageDao_Impl for kinds 0–4, a FrameDao_Impl for 5–7,
         * a MeasurementBinder for 8–9, a b_2 for 10, a Context for 11–12 and a ClickSignalSource
         * otherwise.
         */
        public final Object target;
        public final int kind;

    public DatabaseTask(int kind, Context context, Object argument) {
        this.kind = kind;
        this.argument = argument;
        this.target = context;
    }

    public DatabaseTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    // Runs the task selected by kind; database tasks are traced as Sentry child spans.
    @Override
    public final Object call() throws Exception {
        ta.e_2 unit = ta.e_2.a;
        Object arg = argument;
        Object tg = target;
        switch (kind) {
            case 0: {
                // A child span is opened only when a Sentry span is already active; otherwise span
                // stays null and every span call below is skipped.
                ISpan sd = Sentry.getSpan();
                ISpan span = null;
                if (sd != null) {
                    // Kinds 0–4 share the operation "db" and the message DAO class name as
                    // description.
                    span = sd.startChild("db", "com.evritro.app.feature_chat.data.local.MessageDao");
                }
                MessageDao_Impl impl = (MessageDao_Impl) tg;
                // acquire() hands out the adapter's reusable statement, which goes back through
                // release() after the transaction has ended.
                SqlStatement stmt = impl.clearAdapter.acquire();
                // The String argument fills the first placeholder, since SQLite statement
                // parameters are numbered from 1.
                stmt.bindString(1, (String) arg);
                RoomDatabase db = impl.database;
                // setTransactionSuccessful is reached only after the update returns, so if it
                // throws, endTransaction in finally rolls the change back instead of committing
                // it.
                db.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    if (span != null) {
                        span.setStatus(SpanStatus.OK);
                    }
                } catch (Exception exc) {
                    // The error is recorded on the span before rethrowing, and the finally block
                    // still finishes it, so a failed delete shows as INTERNAL_ERROR.
                    if (span != null) {
                        span.setStatus(SpanStatus.INTERNAL_ERROR);
                        span.setThrowable(exc);
                    }
                    throw exc;
                } finally {
                    // endTransaction runs on every path so the database is never left inside an
                    // open transaction; the span is finished afterwards so its duration covers the
                    // commit or rollback.
                    db.endTransaction();
                    if (span != null) {
                        span.finish();
                    }
                }
                impl.clearAdapter.release(stmt);
                return unit;
            }
            case 1: {
                ISpan sd = Sentry.getSpan();
                ISpan span;
                if (sd == null) {
                    span = null;
                } else {
                    span = sd.startChild("db", "com.evritro.app.feature_chat.data.local.MessageDao");
                }
                RoomDatabase db = ((MessageDao_Impl) tg).database;
                RoomSQLiteQuery query = (RoomSQLiteQuery) arg;
                // QueryRunner.query returns a Cursor over this database that this branch must
                // close on both the success and the failure path.
                Cursor cursor = QueryRunner.query(db, query);
                MessageRemoteKey result = null;
                try {
                    try {
                        int chatRoomIdIdx = CancelJob.columnIndexOrThrow(cursor, "chatRoomId");
                        int nextKeyIdx = CancelJob.columnIndexOrThrow(cursor, "nextKey");
                        // Only the first row is read; an empty result leaves result null, which is
                        // what call() returns, so a chat room with no stored key yields null
                        // rather than an exception.
                        if (cursor.moveToFirst()) {
                            String chatRoomId = cursor.getString(chatRoomIdIdx);
                            // A SQL NULL nextKey stays null instead of becoming 0 through getInt;
                            // a row ("room1", NULL) yields a MessageRemoteKey with nextKey null,
                            // and note the constructor takes nextKey first.
                            Integer nextKey = cursor.isNull(nextKeyIdx) ? null : Integer.valueOf(cursor.getInt(nextKeyIdx));
                            result = new MessageRemoteKey(nextKey, chatRoomId);
                        }
                    } catch (Exception exc) {
                        if (span != null) {
                            span.setStatus(SpanStatus.INTERNAL_ERROR);
                            span.setThrowable(exc);
                        }
                        throw exc;
                    }
                } catch (Throwable exc) {
                    cursor.close();
                    if (span != null) {
                        span.finish();
                    }
                    query.release();
                    throw exc;
                }
                cursor.close();
                if (span != null) {
                    span.finish(SpanStatus.OK);
                }
                // release() returns the RoomSQLiteQuery to Room's shared pool, so the caller must
                // not reuse the query object once call() has returned.
                query.release();
                return result;
            }
            case 2: {
                ISpan sd = Sentry.getSpan();
                ISpan span = null;
                if (sd != null) {
                    span = sd.startChild("db", "com.evritro.app.feature_chat.data.local.MessageDao");
                }
                MessageDao_Impl impl = (MessageDao_Impl) tg;
                RoomDatabase db = impl.database;
                db.beginTransaction();
                try {
                    // Inserts one Message inside its own transaction, with the same rollback and
                    // span handling as kind 0.
                    impl.insertAdapter.insert((Message) arg);
                    db.setTransactionSuccessful();
                    if (span != null) {
                        span.setStatus(SpanStatus.OK);
                    }
                } catch (Exception exc) {
                    if (span != null) {
                        span.setStatus(SpanStatus.INTERNAL_ERROR);
                        span.setThrowable(exc);
                    }
                    throw exc;
                } finally {
                    db.endTransaction();
                    if (span != null) {
                        span.finish();
                    }
                }
                return unit;
            }
            case 3: {
                ISpan sd = Sentry.getSpan();
                ISpan span = null;
                if (sd != null) {
                    span = sd.startChild("db", "com.evritro.app.feature_chat.data.local.MessageDao");
                }
                MessageDao_Impl impl = (MessageDao_Impl) tg;
                RoomDatabase db = impl.database;
                db.beginTransaction();
                try {
                    // The whole List is inserted in one transaction, so a failure on any element
                    // rolls back every row of the batch.
                    impl.insertAdapter.insert((List) arg);
                    db.setTransactionSuccessful();
                    if (span != null) {
                        span.setStatus(SpanStatus.OK);
                    }
                } catch (Exception exc) {
                    if (span != null) {
                        span.setStatus(SpanStatus.INTERNAL_ERROR);
                        span.setThrowable(exc);
                    }
                    throw exc;
                } finally {
                    db.endTransaction();
                    if (span != null) {
                        span.finish();
                    }
                }
                return unit;
            }
            case 4: {
                ISpan sd = Sentry.getSpan();
                ISpan span = null;
                if (sd != null) {
                    span = sd.startChild("db", "com.evritro.app.feature_chat.data.local.MessageDao");
                }
                MessageDao_Impl impl = (MessageDao_Impl) tg;
                RoomDatabase db = impl.database;
                db.beginTransaction();
                try {
                    impl.deleteAdapter.insert((MessageRemoteKey) arg);
                    db.setTransactionSuccessful();
                    if (span != null) {
                        span.setStatus(SpanStatus.OK);
                    }
                } catch (Exception exc) {
                    if (span != null) {
                        span.setStatus(SpanStatus.INTERNAL_ERROR);
                        span.setThrowable(exc);
                    }
                    throw exc;
                } finally {
                    db.endTransaction();
                    if (span != null) {
                        span.finish();
                    }
                }
                return unit;
            }
            case 5: {
                ISpan sd = Sentry.getSpan();
                ISpan span = null;
                if (sd != null) {
                    // Kinds 5–7 run against FrameDao_Impl and label their spans with the frame
                    // upload DAO instead.
                    span = sd.startChild("db", "com.evritro.app.feature_broadcast.data.local.FrameToUploadDao");
                }
                FrameDao_Impl impl2 = (FrameDao_Impl) tg;
                RoomDatabase db = impl2.database;
                db.beginTransaction();
                try {
                    impl2.insertAdapter.insert((FrameToUpload) arg);
                    db.setTransactionSuccessful();
                    if (span != null) {
                        span.setStatus(SpanStatus.OK);
                    }
                } catch (Exception exc) {
                    if (span != null) {
                        span.setStatus(SpanStatus.INTERNAL_ERROR);
                        span.setThrowable(exc);
                    }
                    throw exc;
                } finally {
                    db.endTransaction();
                    if (span != null) {
                        span.finish();
                    }
                }
                return unit;
            }
            case 6: {
                ISpan sd = Sentry.getSpan();
                ISpan span = null;
                if (sd != null) {
                    span = sd.startChild("db", "com.evritro.app.feature_broadcast.data.local.FrameToUploadDao");
                }
                FrameDao_Impl impl2 = (FrameDao_Impl) tg;
                // Repeats kind 0's acquire, bind, transaction and release sequence on the frame
                // DAO's deleteStatement.
                SqlStatement stmt = impl2.deleteStatement.acquire();
                stmt.bindString(1, (String) arg);
                RoomDatabase db = impl2.database;
                db.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    if (span != null) {
                        span.setStatus(SpanStatus.OK);
                    }
                } catch (Exception exc) {
                    if (span != null) {
                        span.setStatus(SpanStatus.INTERNAL_ERROR);
                        span.setThrowable(exc);
                    }
                    throw exc;
                } finally {
                    db.endTransaction();
                    if (span != null) {
                        span.finish();
                    }
                }
                impl2.deleteStatement.release(stmt);
                return unit;
            }
            case 7: {
                ISpan sd = Sentry.getSpan();
                ISpan span;
                if (sd == null) {
                    span = null;
                } else {
                    span = sd.startChild("db", "com.evritro.app.feature_broadcast.data.local.FrameToUploadDao");
                }
                RoomDatabase db = ((FrameDao_Impl) tg).database;
                RoomSQLiteQuery query = (RoomSQLiteQuery) arg;
                // Follows the same cursor, span and release sequence as kind 1 but collects every
                // row instead of the first.
                Cursor cursor = QueryRunner.query(db, query);
                ArrayList list;
                try {
                    try {
                        int databaseIdIdx = CancelJob.columnIndexOrThrow(cursor, "databaseId");
                        int filePathIdx = CancelJob.columnIndexOrThrow(cursor, "filePath");
                        int streamIdIdx = CancelJob.columnIndexOrThrow(cursor, "streamId");
                        int userIdIdx = CancelJob.columnIndexOrThrow(cursor, "userId");
                        int frameIdIdx = CancelJob.columnIndexOrThrow(cursor, "frameId");
                        // The list is presized to the row count; an empty result returns an empty
                        // list, never null.
                        list = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // Only databaseId is checked for SQL NULL; the four text columns are
                            // read with getString as they are.
                            Integer databaseId = cursor.isNull(databaseIdIdx) ? null : Integer.valueOf(cursor.getInt(databaseIdIdx));
                            String filePath = cursor.getString(filePathIdx);
                            String streamId = cursor.getString(streamIdIdx);
                            String userId = cursor.getString(userIdIdx);
                            String frameId = cursor.getString(frameIdIdx);
                            // Two rows give a two-element list in cursor order, each FrameToUpload
                            // built as (databaseId, filePath, streamId, userId, frameId).
                            list.add(new FrameToUpload(databaseId, filePath, streamId, userId, frameId));
                        }
                    } catch (Exception e) {
                        if (span != null) {
                            span.setStatus(SpanStatus.INTERNAL_ERROR);
                            span.setThrowable(e);
                        }
                        throw e;
                    }
                } catch (Throwable e) {
                    cursor.close();
                    if (span != null) {
                        span.finish();
                    }
                    query.release();
                    throw e;
                }
                cursor.close();
                if (span != null) {
                    span.finish(SpanStatus.OK);
                }
                query.release();
                return list;
            }
            case 8: {
                MeasurementBinder measurementBinder = (MeasurementBinder) tg;
                measurementBinder.service.U();
                return new zzaj(measurementBinder.service.b(((zzo) arg).B));
            }
            case 9: {
                MeasurementBinder measurementBinder = (MeasurementBinder) tg;
                measurementBinder.service.U();
                // Reads the service's D store, passes it to b_2.o, then queries it with the String
                // argument as app id; like kind 8, service.U() is called first.
                MeasurementStore store = measurementBinder.service.D;
                b_2.o(store);
                return store.queryByAppId((String) arg);
            }
            case 10: {
                Object instanceId = null;
                zzo appInfo = (zzo) arg;
                String appId = appInfo.B;
                // appInfo.B must pass Checks.checkNotEmpty before it is used to look up this app's
                // stored consent.
                Checks.checkNotEmpty(appId);
                b_2 service = (b_2) tg;
                ConsentSettings consent = service.C(appId);
                zziq.zza analyticsStorage = zziq.zza.ANALYTICS_STORAGE;
                // Both the stored consent and the one parsed from appInfo.W (with 100 as first
                // argument) must allow ANALYTICS_STORAGE; if either denies it, instanceId stays
                // null.
                if (consent.isAllowed(analyticsStorage) && ConsentSettings.parse(100, appInfo.W).isAllowed(analyticsStorage)) {
                    instanceId = service.e(appInfo).g();
                } else {
                    // On denial only a log line is written and null is returned.
                    service.zzj().O.h("Analytics storage consent denied. Returning null app instance id");
                }
                return instanceId;
            }
            case 11: {
                Context context = (Context) arg;
                Context context2 = (Context) tg;
                boolean usingCache = false;
                final SharedPreferences prefs;
                // A non-null argument Context supplies the preferences; a null one falls back to
                // the target Context and sets usingCache, the only path that writes a value back.
                if (context != null) {
                    AdsLogger.log("Attempting to read user agent from Google Play Services.");
                    prefs = context.getSharedPreferences("admob_user_agent", 0);
                } else {
                    AdsLogger.log("Attempting to read user agent from local cache.");
                    prefs = context2.getSharedPreferences("admob_user_agent", 0);
                    usingCache = true;
                }
                // The default "" makes a missing entry and an empty stored value behave the same.
                String ua = prefs.getString("user_agent", "");
                if (TextUtils.isEmpty(ua)) {
                    AdsLogger.log("Reading user agent from WebSettings");
                    // The WebView default user agent is always built from the target Context, even
                    // when the preferences came from the argument Context.
                    ua = WebSettings.getDefaultUserAgent(context2);
                    // With a null argument and nothing stored, the fresh agent is saved under
                    // "user_agent" and the next such call returns it without asking WebSettings;
                    // with a non-null argument nothing is saved, so WebSettings is asked again
                    // while the entry stays empty.
                    if (usingCache) {
                        prefs.edit().putString("user_agent", ua).apply();
                        AdsLogger.log("Persisting user agent.");
                    }
                }
                return ua;
            }
            case 12: {
                FlagValue settingsFlag = FlagRegistry.settingsFlag;
                // The database path comes from the target Context and is set before database
                // storage is enabled.
                String databasePath = ((Context) tg).getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath();
                final WebSettings settings = (WebSettings) arg;
                settings.setDatabasePath(databasePath);
                settings.setDatabaseEnabled(true);
                settings.setDomStorageEnabled(true);
                settings.setDisplayZoomControls(false);
                settings.setBuiltInZoomControls(true);
                settings.setSupportZoom(true);

                e6_2 textZoomFlag = h6_2.B0;
                // Text zoom is forced to 100 only when the h6_2.B0 flag in
                // AmbassadorsStateHolder's flag store is true; otherwise the current text zoom is
                // kept.
                if ((Boolean) AmbassadorsStateHolder.instance.flagStore.a(textZoomFlag)) {
                    settings.setTextZoom(100);
                }
                // Content access is switched off last; the branch only changes the settings
                // object, so TRUE is its fixed result.
                settings.setAllowContentAccess(false);
                return Boolean.TRUE;
            }
            // Any kind outside 0–12, negative values included, lands here and needs a
            // ClickSignalSource target and a String argument.
            default:
                return ((ClickSignalSource) tg).getClickSignals((String) arg);
        }
    }
}
