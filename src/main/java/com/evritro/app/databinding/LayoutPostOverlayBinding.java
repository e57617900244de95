/*
 * Binds layout_post_overlay: a LinearLayout root with one Button, found by id show_button. inflate
 * creates the tree and bind wraps it; bind also accepts a tree inflated elsewhere, as long as the
 * root is a LinearLayout.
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

/** The cover over a post photo whose content is not safe. */
public final class LayoutPostOverlayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only child view the holder exposes; this class sets no listener on it.
     */
    @NonNull
    public final Button showButton;

    private LayoutPostOverlayBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button showButton) {
        this.rootView = rootView;
        this.showButton = showButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPostOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPostOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching, when requested, is done by
        // addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_post_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPostOverlayBinding bind(@NonNull View rootView) {
        int id;
        missingId: {

            id = R.id.show_button;
            Button showButton = ViewBindings.findChildViewById(rootView, id);
            if (showButton == null) {
                break missingId;
            }

            return new LayoutPostOverlayBinding((LinearLayout) rootView, showButton);
        }
        // With a single lookup, id can only be R.id.show_button when this line runs.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
