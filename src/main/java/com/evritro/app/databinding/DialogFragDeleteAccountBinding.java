/*
 * Binds the delete-account dialog's layout: inflate builds it, and bind finds the left and right
 * buttons under the root, passes them to the DualButtonBinding base and keeps the LinearLayout
 * root for getRoot. A missing button stops binding with an exception naming it.
 */
package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.evritro.app.R;

import android.widget.Button;
import androidx.viewbinding.ViewBinding;

/**
 * Holds two buttons side by side; the constructor stores both unchecked.
 */
public final class DialogFragDeleteAccountBinding extends app.ui.binding.DualButtonBinding {

    public DialogFragDeleteAccountBinding(@NonNull LinearLayout rootView, 
        Button leftButton,
        Button rightButton) {
        super(leftButton, rightButton);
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
    public static DialogFragDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params; attaching happens below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_frag_delete_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragDeleteAccountBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run left, then right; id keeps the current one, so the error names the first
        // absent view, and if both are missing left_button is reported.
        missingId: {
            id = R.id.left_button;
            Button leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.right_button;
            Button rightButton = ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            // Throws ClassCastException when the layout root is not a LinearLayout.
            return new DialogFragDeleteAccountBinding((LinearLayout) rootView, leftButton, rightButton);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
