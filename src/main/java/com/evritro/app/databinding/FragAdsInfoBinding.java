/*
 * Binds the ads-info layout, whose one required child is the action_button view, wrapped as an
 * ItemHeaderBinding. inflate builds the view, and bind checks that action_button exists under the
 * root before handing it to ItemHeaderBinding.bind.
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

import app.ui.binding.ItemHeaderBinding;
import com.evritro.app.R;

public final class FragAdsInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ItemHeaderBinding actionButton;

    private FragAdsInfoBinding(
            @NonNull LinearLayout rootView,
            @NonNull ItemHeaderBinding actionButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragAdsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragAdsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching below needs a non-null parent.
        View root = inflater.inflate(R.layout.frag_ads_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragAdsInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {

            id = R.id.action_button;
            View actionButtonView = ViewBindings.findChildViewById(rootView, id);
            // Only the action_button view itself is checked here; lookups inside it are left to
            // ItemHeaderBinding.bind.
            if (actionButtonView == null) {
                break missingId;
            }
            ItemHeaderBinding actionButton = ItemHeaderBinding.bind(actionButtonView);

            // The cast throws ClassCastException unless the root is a LinearLayout.
            return new FragAdsInfoBinding((LinearLayout) rootView, actionButton);
        }
        // Reached only when action_button is missing; the message names it.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
