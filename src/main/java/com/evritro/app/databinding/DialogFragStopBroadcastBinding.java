/*
 * Binds the stop-broadcast dialog's layout to its cancel and confirm buttons under a LinearLayout
 * root. inflate builds the view, and bind resolves both buttons, throwing if either is absent, so
 * every instance holds both. getButtonContinue and getButtonStop return the same two buttons under
 * the names their caller uses.
 */
package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;

public final class DialogFragStopBroadcastBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    /**
     * Private: only bind constructs, after both lookups have succeeded.
     */
    private DialogFragStopBroadcastBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button cancelButton,
            @NonNull Button confirmButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    // The broadcast's finish dialog names its two buttons this way.
    @NonNull
    public Button getButtonContinue() {
        // Continue is the cancel_button.
        return cancelButton;
    }

    @NonNull
    public Button getButtonStop() {
        // Stop is the confirm_button.
        return confirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragStopBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragStopBroadcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the parent only gives layout params; attaching below needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_frag_stop_broadcast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragStopBroadcastBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so a missing confirm_button after a found
        // cancel_button is reported as confirm_button.
        missingId: {

            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            // The cast fails with ClassCastException when the root is not a LinearLayout.
            return new DialogFragStopBroadcastBinding((LinearLayout) rootView, cancelButton, confirmButton);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
