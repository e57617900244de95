/*
 * Binds the frag_age_restriction layout. inflate builds the view tree without attaching it and
 * passes the root to bind. bind finds the view with ID action_button and wraps it with
 * ItemHeaderBinding.bind, then finds footer and wraps it with LayoutFooterBinding.bind. It then
 * builds the binding around the LinearLayout root. A missing ID ends bind with a
 * NullPointerException that names that ID.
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

import androidx.viewbinding.ViewBinding;

/**
 * Combines two nested bindings: the action button and the footer.
 */
public final class FragAgeRestrictionBinding extends app.ui.binding.ContentCardPairBinding {
    public FragAgeRestrictionBinding(@NonNull LinearLayout rootView, ItemHeaderBinding content, LayoutFooterBinding card) {
        // The superclass receives the header binding and null for its second argument, so the
        // footer binding is reachable only through this class's footer field.
        super(content, null);
        this.rootView = rootView;
        this.actionButton = content;
        this.footer = card;
    }

    public final ItemHeaderBinding actionButton;

    public final LayoutFooterBinding footer;

    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragAgeRestrictionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragAgeRestrictionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root instead of parent, which
        // bind then casts to LinearLayout; a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.frag_age_restriction, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragAgeRestrictionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup sets id before it searches, so a break leaves id naming the view not
            // found; if both are absent, action_button is reported because it is checked first.
            id = R.id.action_button;
            View actionButtonView = ViewBindings.findChildViewById(rootView, id);
            if (actionButtonView == null) {
                break missingId;
            }
            ItemHeaderBinding actionButton = ItemHeaderBinding.bind(actionButtonView);

            id = R.id.footer;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }
            LayoutFooterBinding footer = LayoutFooterBinding.bind(footerView);

            return new FragAgeRestrictionBinding((LinearLayout) rootView, actionButton, footer);
        }
        // Reached only by a break; getResourceName turns the numeric ID into its full resource
        // name for the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
