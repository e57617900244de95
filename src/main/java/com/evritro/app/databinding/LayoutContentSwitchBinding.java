/*
 * Binds the layout_content_switch layout, a LinearLayout holding a SwitchMaterial and a TextView
 * with ids not_safe_content_switch and switch_view. bind finds both in that order and returns a
 * binding holding them, or throws a NullPointerException naming the first one absent.
 */
package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class LayoutContentSwitchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A SwitchMaterial, so callers read and listen to its checked state through the usual
     * CompoundButton API.
     */
    @NonNull
    public final SwitchMaterial notSafeContentSwitch;

    @NonNull
    public final TextView switchView;

    private LayoutContentSwitchBinding(
            @NonNull LinearLayout rootView,
            @NonNull SwitchMaterial notSafeContentSwitch,
            @NonNull TextView switchView) {
        this.rootView = rootView;
        this.notSafeContentSwitch = notSafeContentSwitch;
        this.switchView = switchView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutContentSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutContentSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent but added only through addView when attachToParent
        // is true, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.layout_content_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutContentSwitchBinding bind(@NonNull View rootView) {
        int id;
        // If not_safe_content_switch is missing, switch_view is never looked up and the message
        // names not_safe_content_switch.
        missingId: {

            id = R.id.not_safe_content_switch;
            SwitchMaterial notSafeContentSwitch = ViewBindings.findChildViewById(rootView, id);
            if (notSafeContentSwitch == null) {
                break missingId;
            }

            id = R.id.switch_view;
            TextView switchView = ViewBindings.findChildViewById(rootView, id);
            if (switchView == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a LinearLayout.
            return new LayoutContentSwitchBinding((LinearLayout) rootView, notSafeContentSwitch, switchView);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
