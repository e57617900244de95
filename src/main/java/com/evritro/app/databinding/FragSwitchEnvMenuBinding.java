/*
 * Binds the frag_switch_env_menu layout, whose LinearLayout root holds three child LinearLayouts
 * found by ID as left, center and right. inflate creates the tree and calls bind, which checks the
 * three in that order and throws a NullPointerException naming the first ID not found. The
 * constructor forwards the children to the superclass and keeps only the root here.
 */
package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.evritro.app.R;

import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds three LinearLayout references; constructor arguments map in order to left, center and
 * right.
 */
public final class FragSwitchEnvMenuBinding extends app.ui.binding.LinearLayoutsBinding {

    public FragSwitchEnvMenuBinding(@NonNull LinearLayout rootView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3) {
        super(linearLayout, linearLayout2, linearLayout3);
        // The root is stored here, not in the superclass; getRoot reads it from this field.
        this.rootView = rootView;
    }

    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragSwitchEnvMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragSwitchEnvMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_switch_env_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragSwitchEnvMenuBinding bind(@NonNull View rootView) {
        // Holds the ID under lookup, so the error message below names exactly the child that was
        // absent.
        int id;
        missingId: {
            id = R.id.left_layout;
            LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.center_layout;
            LinearLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
            if (centerLayout == null) {
                break missingId;
            }

            id = R.id.right_layout;
            LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            // All three children share one type, so only this argument order decides which layout
            // is left, center or right.
            return new FragSwitchEnvMenuBinding((LinearLayout) rootView, leftLayout, centerLayout, rightLayout);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
