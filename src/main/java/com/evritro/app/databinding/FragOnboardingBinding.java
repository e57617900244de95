/*
 * Inflates R.layout.frag_onboarding, binds two included sub-layouts through their own binding
 * classes plus two text views, and passes them up to app.ui.binding.DetailCardBinding. Both
 * inflate overloads lead to bind, which finds each view by ID in order, wraps the two container
 * views in ItemHeaderBinding and LayoutFooterBinding, and calls the public constructor. The first
 * missing ID ends in an exception naming it.
 */
package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.ItemHeaderBinding;
import com.evritro.app.R;

import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Combines the action button, the footer and two texts. The nested bindings are stored
 * as given, not built here.
 */
public final class FragOnboardingBinding extends app.ui.binding.DetailCardBinding {
    public final ItemHeaderBinding actionButton;
    public final LayoutFooterBinding footer;

    /**
     * Public, so an instance can be built without bind's lookups. The same ItemHeaderBinding goes
     * both to the parent as its first argument and into actionButton, and the parent's second
     * argument is always null here.
     */
    public FragOnboardingBinding(@NonNull LinearLayout rootView, 
        ItemHeaderBinding header,
        LayoutFooterBinding content,
        TextView titleText,
        TextView subtitleText) {
        super(header, null, titleText, subtitleText);
        // rootView is declared below, but being final it must be assigned in this constructor.
        this.rootView = rootView;
        this.actionButton = header;
        this.footer = content;
    }

    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's layout params; a true attachToParent needs a non-null
        // parent for the addView call below.
        View root = inflater.inflate(R.layout.frag_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragOnboardingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.action_button;
            View actionButtonView = ViewBindings.findChildViewById(rootView, id);
            if (actionButtonView == null) {
                break missingId;
            }
            // ItemHeaderBinding.bind is handed only the subtree under action_button; anything it
            // throws passes out of this method unchanged, outside the missingId handling.
            ItemHeaderBinding actionButton = ItemHeaderBinding.bind(actionButtonView);

            id = R.id.footer;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }
            // The footer is wrapped the same way, after its container view was confirmed present,
            // so a missing include reports the footer ID.
            LayoutFooterBinding footer = LayoutFooterBinding.bind(footerView);

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The bound header goes in as the header parameter and the footer as content, in that
            // order.
            return new FragOnboardingBinding((LinearLayout) rootView, actionButton, footer, titleText, subtitleText);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        // Names the first ID whose lookup failed; later lookups were never run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
