/*
 * Defines the ClientTelemetry.API descriptor once, when the class loads, pairing a kind-0
 * TelemetryClientFactory, whose c() builds TelemetryServiceClient, with UnbuiltHawkStorage(1); the
 * constructor passes everything straight to ApiFacade.
 */
package telemetry;

import android.content.Context;

import api.ApiFacade;
import api.ApiOptions;
import api.ApiSettings;

import app.flags.UnbuiltHawkStorage;

import support.ApiDescriptor;

public final class TelemetryClient extends ApiFacade {
    public static final ApiDescriptor API;

    static {
        UnbuiltHawkStorage unbuiltHawkStorage = new UnbuiltHawkStorage(1);
        TelemetryClientFactory  t = new TelemetryClientFactory(0);
        API = new ApiDescriptor("ClientTelemetry.API", t, unbuiltHawkStorage);
    }

    public TelemetryClient(Context context, ApiDescriptor api, ApiOptions options, ApiSettings settings) {
        super(context, api, options, settings);
    }
}
