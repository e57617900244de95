/*
 * Implements the measurement service by forwarding every call to one delegate. Methods that return
 * nothing each build a small task object holding the delegate and the call's arguments and pass it
 * to delegate.f. List, map, count and event id queries return the delegate's answer directly. The
 * four string getters instead create a P_2 holder, hand it to delegate.f inside a k0_2 task, then
 * read it back through F and convert it with P_2.M before the String cast.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.P_2;
import com.google.android.gms.internal.measurement.d0_2;
import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.m0_2;

import app.analytics2.MeasurementService;

import java.util.List;
import java.util.Map;

public final class MeasurementProxy implements MeasurementService {

    public final d0_2 delegate;

    public MeasurementProxy(d0_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void clearConditionalUserProperty(String origin, String name, Bundle bundle) {
        delegate.f(new g0_2(delegate, origin, name, bundle, 1));
    }

    @Override
    public void logEvent(String origin, String name, Bundle bundle) {
        delegate.f(new m0_2(delegate, origin, name, bundle, true));
    }

    @Override
    public void setConditionalUserProperty(Bundle bundle) {
        delegate.f(new e0_2(delegate, bundle, 0));
    }

    @Override
    public List getConditionalUserProperties(String src, String str) {
        return delegate.d(src, str);
    }

    @Override
    public Map getUserProperties(String src, String str, boolean z) {
        return delegate.e(src, str, z);
    }

    @Override
    public int getMaxUserProperties(String str) {
        return delegate.a(str);
    }

    @Override
    public void endAdUnitExposure(String str) {
        // Both ad unit exposure calls share the h0_2 task type and differ only in the trailing
        // number, 2 here and 1 for beginAdUnitExposure.
        delegate.f(new h0_2(delegate, str, 2));
    }

    @Override
    public void beginAdUnitExposure(String str) {
        delegate.f(new h0_2(delegate, str, 1));
    }

    @Override
    public long generateEventId() {
        return delegate.b();
    }

    @Override
    public String getAppId() {
        // The holder is handed to the task first and only then read; the three getters below
        // repeat this pattern, differing only in the k0_2 number (4, 2, 1) and in passing 500 to F
        // instead of 50.
        P_2 result = new P_2();
        delegate.f(new k0_2(delegate, result, 0));
        return (String) P_2.M(result.F(50L), String.class);
    }

    @Override
    public String getScreenName() {
        P_2 result = new P_2();
        delegate.f(new k0_2(delegate, result, 4));
        return (String) P_2.M(result.F(500L), String.class);
    }

    @Override
    public String getScreenClass() {
        P_2 result = new P_2();
        delegate.f(new k0_2(delegate, result, 2));
        return (String) P_2.M(result.F(500L), String.class);
    }

    @Override
    public String getInstanceId() {
        P_2 result = new P_2();
        delegate.f(new k0_2(delegate, result, 1));
        return (String) P_2.M(result.F(500L), String.class);
    }

}
