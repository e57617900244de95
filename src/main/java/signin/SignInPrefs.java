/*
 * Gives lock-guarded reads of a private SharedPreferences file through one lazily created shared
 * instance. getInstance builds that instance under a static lock, and getString then reads under a
 * per-instance lock.
 */
package signin;

import common.Checks;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPrefs {

    public static final ReentrantLock instanceLock = new ReentrantLock();

    public static SignInPrefs instance;

    public final ReentrantLock lock = new ReentrantLock();

    public final SharedPreferences prefs;


    public SignInPrefs(Context ctx) {
        prefs = ctx.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static SignInPrefs getInstance(Context ctx) {
        Checks.checkNotNull(ctx);
        instanceLock.lock();

        try {
            if (instance == null) {
                // Stores the application context rather than the caller's, and later calls ignore
                // their ctx argument.
                instance = new SignInPrefs(ctx.getApplicationContext());
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    public final String getString(String key) {
        this.lock.lock();
        String string;
        try {
            // Yields null when the key is absent.
            string = this.prefs.getString(key, null);
        } finally {
            this.lock.unlock();
        }
        return string;
    }
}
