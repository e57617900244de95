/*
 * Binds the model-release bottom dialog's layout: inflate builds the view tree, and bind looks up
 * the positive button and message text under its root, failing fast when either is absent. The
 * found views go to the ButtonTextBinding base, while the root is kept here for getRoot.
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
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a button and a message text; the constructor stores both unchecked.
 */
public final class BottomDialogAcceptModelReleaseBinding extends app.ui.binding.ButtonTextBinding {

    public BottomDialogAcceptModelReleaseBinding(@NonNull LinearLayout rootView, 
        Button positiveButton,
        TextView messageText) {
        super(positiveButton, messageText);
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
    public static BottomDialogAcceptModelReleaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomDialogAcceptModelReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout params; a true
        // attachToParent then adds the view and needs a non-null parent.
        View root = inflater.inflate(R.layout.bottom_dialog_accept_model_release, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomDialogAcceptModelReleaseBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id looked up, so leaving the block names the missing view; e.g.
        // with no message_text the error names message_text.
        missingId: {
            id = R.id.positive_button;
            Button positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new BottomDialogAcceptModelReleaseBinding((LinearLayout) rootView, positiveButton, messageText);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
