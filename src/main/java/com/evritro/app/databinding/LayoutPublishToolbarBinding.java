/*
 * Binds layout_publish_toolbar: a LinearLayout root with a label and two material switches.
 * inflate builds the tree and delegates to bind, which resolves label_view, switch_view and
 * switch_share_map in that order and builds the holder only when all three exist. The holder
 * stores references only and does not read or change the switch states.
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

public final class LayoutPublishToolbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final SwitchMaterial switchView;

    @NonNull
    public final SwitchMaterial switchShareMap;

    private LayoutPublishToolbarBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView labelView,
            @NonNull SwitchMaterial switchView,
            @NonNull SwitchMaterial switchShareMap) {
        this.rootView = rootView;
        this.labelView = labelView;
        this.switchView = switchView;
        this.switchShareMap = switchShareMap;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPublishToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPublishToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching keeps the parent's layout params on the
        // root; addView then attaches it when asked.
        View root = inflater.inflate(R.layout.layout_publish_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPublishToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {

            id = R.id.label_view;
            TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = R.id.switch_view;
            // Both switches have the type SwitchMaterial, so if their ids were swapped in the
            // layout, bind would still succeed, with each field pointing at the other switch.
            SwitchMaterial switchView = ViewBindings.findChildViewById(rootView, id);
            if (switchView == null) {
                break missingId;
            }

            id = R.id.switch_share_map;
            SwitchMaterial switchShareMap = ViewBindings.findChildViewById(rootView, id);
            if (switchShareMap == null) {
                break missingId;
            }

            return new LayoutPublishToolbarBinding((LinearLayout) rootView, labelView, switchView, switchShareMap);
        }
        // With switch_share_map missing, control breaks out after two successful lookups, id still
        // holds R.id.switch_share_map, and the message names that view.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
