/*
 * Binds the location-description bottom dialog's layout, whose only required child is the cancel
 * button. inflate builds the view and passes it to bind, which finds the button under the root and
 * hands it to the CancelButtonBinding base.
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
 * Holds a single cancel button; the constructor stores it unchecked.
 */
public final class BottomDialogLocationDescriptionBinding extends app.ui.binding.CancelButtonBinding {

    public BottomDialogLocationDescriptionBinding(@NonNull LinearLayout rootView, 
        Button cancelButton) {
        super(cancelButton);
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
    public static BottomDialogLocationDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomDialogLocationDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params here; attaching is done by addView
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.bottom_dialog_location_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomDialogLocationDescriptionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cancel_button;
            // findChildViewById searches below the root, so the root's own id does not count.
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws.
            return new BottomDialogLocationDescriptionBinding((LinearLayout) rootView, cancelButton);
        }
        // Reached only when cancel_button is missing; the error carries its full resource name.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
