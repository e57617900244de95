/*
 * Binds the layout_future_event_switch resource to a holder exposing its root LinearLayout and one
 * material switch. Either inflate overload builds the tree and hands it to bind. bind can also
 * wrap a tree inflated elsewhere, provided the root is a LinearLayout and a SwitchMaterial with id
 * future_event_switch sits beneath it.
 */
package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class LayoutFutureEventSwitchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwitchMaterial futureEventSwitch;

    private LayoutFutureEventSwitchBinding(
            @NonNull LinearLayout rootView,
            @NonNull SwitchMaterial futureEventSwitch) {
        this.rootView = rootView;
        this.futureEventSwitch = futureEventSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFutureEventSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFutureEventSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_future_event_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFutureEventSwitchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {

            id = R.id.future_event_switch;
            // The generic lookup is cast to SwitchMaterial on assignment, so a view with this id
            // of another type throws ClassCastException here instead of reaching the holder.
            SwitchMaterial futureEventSwitch = ViewBindings.findChildViewById(rootView, id);
            if (futureEventSwitch == null) {
                break missingId;
            }

            return new LayoutFutureEventSwitchBinding((LinearLayout) rootView, futureEventSwitch);
        }
        // Reached only through the break above; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
