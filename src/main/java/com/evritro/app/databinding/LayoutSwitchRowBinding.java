/*
 * View binding for a layout whose root is itself a SwitchMaterial. inflate builds
 * R.layout.layout_switch_row and passes the root to bind. bind does no child lookup and stores the
 * same view as both the root and switchView.
 */
package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evritro.app.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/** A switch row (R.layout.layout_switch_row): the switch is the root and carries its own label. */
public final class LayoutSwitchRowBinding implements ViewBinding {
    @NonNull
    private final SwitchMaterial rootView;

    @NonNull
    public final SwitchMaterial switchView;

    private LayoutSwitchRowBinding(
            @NonNull SwitchMaterial rootView,
            @NonNull SwitchMaterial switchView) {
        this.rootView = rootView;
        this.switchView = switchView;
    }

    @Override
    @NonNull
    public SwitchMaterial getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSwitchRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSwitchRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the root; addView below attaches it only when
        // attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.layout_switch_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSwitchRowBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root is the switch; an include may give it another id.
        SwitchMaterial switchView = (SwitchMaterial) rootView;
        // getRoot() and switchView are the same object; a root that is not a SwitchMaterial fails
        // the cast above with ClassCastException.
        return new LayoutSwitchRowBinding(switchView, switchView);
    }
}
