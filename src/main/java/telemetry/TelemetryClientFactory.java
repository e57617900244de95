/*
 * Builds a service client chosen by its kind field through two entry points: b() handles kinds 3
 * and 4, c() handles kinds 0 to 2, and in each method every other kind defers to the r_2
 * superclass. Kind 0, the one TelemetryClient uses, yields a TelemetryServiceClient from c(). The
 * ApiOptions argument is cast to the type each kind expects, so a mismatched options object fails
 * with ClassCastException.
 */
package telemetry;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.recyclerview.widget.j_2;

import api.ApiClient;
import api.ApiOptions;
import api.ConnectionCallback;
import api.ConnectionFailureListener;
import api.NoApiOptions;

import client.ClientConfig;
import client.TelemetryOptions;

import com.android.billingclient.api.r_2;

import services.GenericServiceClient;

import signin.SignInServiceClient;

import signinoptions.SignInOptionsData;

public final class TelemetryClientFactory extends r_2 {
    public final int kind;

    public TelemetryClientFactory(int i) {
        this.kind = i;
    }

    /**
     * Kind 3 packs the requested Account into a Bundle, adds the session id only when
     * settings.sessionId is non-null, adds fixed sign-in flags (no offline access, no id token,
     * prompt mode on), and builds a SignInServiceClient from it; kind 4 never returns a client.
     */
    @Override
    public final ApiClient b(Context context, Looper looper, ClientConfig settings, ApiOptions options, ConnectionCallback connectionCallback, ConnectionFailureListener failureListener) {
        switch (this.kind) {
            case 3:
                SignInOptionsData signInOptions = (SignInOptionsData) options;
                Integer num = (Integer) settings.sessionId;
                Bundle bundle = new Bundle();
                Account account = (Account) settings.account;
                bundle.putParcelable("com.google.android.gms.signin.internal.clientRequestedAccount", account);
                if (num != null) {
                    bundle.putInt("com.google.android.gms.common.internal.ClientSettings.sessionId", num.intValue());
                }
                bundle.putBoolean("com.google.android.gms.signin.internal.offlineAccessRequested", false);
                bundle.putBoolean("com.google.android.gms.signin.internal.idTokenRequested", false);
                bundle.putString("com.google.android.gms.signin.internal.serverClientId", null);
                bundle.putBoolean("com.google.android.gms.signin.internal.usePromptModeForAuthCode", true);
                bundle.putBoolean("com.google.android.gms.signin.internal.forceCodeForRefreshToken", false);
                bundle.putString("com.google.android.gms.signin.internal.hostedDomain", null);
                bundle.putString("com.google.android.gms.signin.internal.logSessionId", null);
                bundle.putBoolean("com.google.android.gms.signin.internal.waitForAccessTokenRefresh", false);
                return new SignInServiceClient(context, looper, settings, bundle, connectionCallback, failureListener);
            case 4:
                j_2.v(options);
                throw null;
            default:
                return super.b(context, looper, settings, options, connectionCallback, failureListener);
        }
    }

    /**
     * Checks kind in the order 0, then not 1, then not 2: kind 0 builds the telemetry client, 1 a
     * GenericServiceClient with 300, and 2 the location package's a_2 client; the NoApiOptions
     * casts for 1 and 2 only check the type, as those options are not passed on.
     */
    @Override
    public final ApiClient c(Context context, Looper looper, ClientConfig settings, ApiOptions options, ConnectionCallback connectionCallback, ConnectionFailureListener failureListener) {
        int which = this.kind;
        if (which == 0) {
            TelemetryOptions telemetryOptions = (TelemetryOptions) options;
            return new TelemetryServiceClient(context, looper, settings, telemetryOptions, connectionCallback, failureListener);
        } else if (which != 1) {
            if (which != 2) {
                return super.c(context, looper, settings, options, connectionCallback, failureListener);
            }
            NoApiOptions noOptions = (NoApiOptions) options;
            return new com.google.android.gms.internal.location.a_2(context, looper, settings, connectionCallback, failureListener);
        } else {
            NoApiOptions noOptions = (NoApiOptions) options;
            return new GenericServiceClient(context, looper, 300, settings, connectionCallback, failureListener);
        }
    }
}
