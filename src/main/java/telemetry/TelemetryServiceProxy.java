/*
 * BaseProxy subclass that adds nothing and passes the binder, descriptor and flags straight to
 * BaseProxy.
 */
package telemetry;

import android.os.IBinder;

import binder.BaseProxy;

public final class TelemetryServiceProxy extends BaseProxy {
    public TelemetryServiceProxy(IBinder binder, String descriptor, int flags) {
        super(binder, descriptor, flags);
    }
}
