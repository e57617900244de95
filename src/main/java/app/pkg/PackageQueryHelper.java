/*
 * Wraps a Context in order to query the package manager for application and package info and to
 * decide whether the current binder caller is an instant app. The constructor's mode decides which
 * context is kept, and every query goes through that context's PackageManager.
 */
package app.pkg;

import checks.Checks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import versions.SdkChecks;

public final class PackageQueryHelper {
    public final Context appContext;

    public PackageQueryHelper(Context appContext, int mode) {
        switch (mode) {
            case 1: {
                // Mode 1 keeps the application context rather than the given one.
                Checks.checkNotNull(appContext);
                Context applicationContext = appContext.getApplicationContext();
                Checks.checkNotNull(applicationContext);
                this.appContext = applicationContext;
                return;
            }
            default:
                this.appContext = appContext;
                return;
        }
    }

    /**
     * Takes flags first and the package name second, the reverse of PackageManager's order, and
     * lets NameNotFoundException propagate.
     */
    public final ApplicationInfo getApplicationInfo2(int i, String str) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = appContext.getPackageManager();
        return packageManager.getApplicationInfo(str, i);
    }

    public final PackageInfo getPackageInfo2(int i, String str) throws PackageManager.NameNotFoundException {
        return appContext.getPackageManager().getPackageInfo(str, i);
    }

    public final boolean isCallerInstantApp() {
        String nameForUid;
        int callingUid = Binder.getCallingUid();
        int myUid = android.os.Process.myUid();
        Context context = appContext;
        // A call from this process's own uid is judged by this app's own context.
        if (callingUid == myUid) {
            return ActivityUtils.isInstantApp(context);
        }
        // Because of short-circuiting, getNameForUid runs only on Android O and later. Below O, or
        // for a uid with no name, the answer is false.
        if (!SdkChecks.isAtLeastO() || (nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid())) == null) {
            return false;
        }
        return context.getPackageManager().isInstantApp(nameForUid);
    }
}
