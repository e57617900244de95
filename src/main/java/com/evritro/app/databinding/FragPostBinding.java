/*
 * Inflates R.layout.frag_post and binds a LinearLayout, an ImageView and a nested sub-layout found
 * by ID. bind finds them in order, wraps the sub-layout's view with ItemDetailBinding.bind, and
 * builds the instance through the private constructor. A missing ID instead raises an exception
 * carrying that ID's resource name.
 */
package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;

/** The post screen (R.layout.frag_post): its top bar and the post itself. */
public final class FragPostBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A descendant found by its own ID, distinct from rootView even though both are LinearLayout.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView icon;

    /**
     * Holds a binding object rather than a view; its views are reached through that binding's own
     * fields.
     */
    @NonNull
    public final ItemDetailBinding detailBinding;

    private FragPostBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout container,
            @NonNull ImageView icon,
            @NonNull ItemDetailBinding detailBinding) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.detailBinding = detailBinding;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's layout params; a true attachToParent needs a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.frag_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragPostBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.detail_binding;
            // detail_binding is first checked as a plain View, so a missing include reports this
            // ID before ItemDetailBinding.bind searches inside it.
            View detailBindingView = ViewBindings.findChildViewById(rootView, id);
            if (detailBindingView == null) {
                break missingId;
            }
            // Exceptions from ItemDetailBinding.bind escape directly and skip the missingId
            // handling below.
            ItemDetailBinding detailBinding = ItemDetailBinding.bind(detailBindingView);

            // The root is cast to LinearLayout only after all three lookups and the nested bind
            // have succeeded.
            return new FragPostBinding((LinearLayout) rootView, container, icon, detailBinding);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
