/*
 * Describes a service connection for the IClientTelemetryService descriptor and the START action.
 * It passes 270 and both connection callbacks to BoundServiceClient, and it exposes
 * FeatureSets.telemetryFeatures and a minimum APK version of 203400000.
 */
package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import api.ConnectionCallback;
import api.ConnectionFailureListener;

import binder.FeatureSets;

import client.BoundServiceClient;
import client.ClientConfig;
import client.TelemetryOptions;

import com.google.android.gms.common.Feature;

public final class TelemetryServiceClient extends BoundServiceClient {

    /**
     * Stored from the constructor and only dereferenced in getServiceRequestExtras.
     */
    public final TelemetryOptions options;

    public TelemetryServiceClient(
        Context context, 
        Looper looper, 
        ClientConfig signInConfiguration, 
        TelemetryOptions serviceConnectionDelegate, 
        ConnectionCallback firstConnectionCallback, 
        ConnectionFailureListener secondConnectionCallback) {
        super(context, looper, 270, signInConfiguration, firstConnectionCallback, secondConnectionCallback);
        this.options = serviceConnectionDelegate;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    /**
     * A null binder yields null. Otherwise a TelemetryServiceProxy returned by queryLocalInterface
     * is reused, and any other result leads to a new proxy wrapping the binder with flags 0. The
     * descriptor here must match getServiceDescriptor.
     */
    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        TelemetryServiceProxy telemetryServiceProxy;
        if (binder == null) {
            telemetryServiceProxy = null;
        } else {
            String descriptor = "com.google.android.gms.common.internal.service.IClientTelemetryService";
            IInterface queryLocalInterface = binder.queryLocalInterface(descriptor);
            telemetryServiceProxy = queryLocalInterface instanceof TelemetryServiceProxy ? 
                (TelemetryServiceProxy) queryLocalInterface : 
                new TelemetryServiceProxy(binder, descriptor, 0);
        }
        return telemetryServiceProxy;
    }

    @Override
    public final Feature[] getApiFeatures() {
        return FeatureSets.telemetryFeatures;
    }

    /**
     * Sends no extras; options.getClass() only dereferences the field, so a null options value
     * throws NullPointerException.
     */
    @Override
    public final Bundle getServiceRequestExtras() {
        this.options.getClass();
        return new Bundle();
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean usesDynamicLookup() {
        return true;
    }
}
