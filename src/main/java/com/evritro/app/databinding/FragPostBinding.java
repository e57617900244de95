package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.ItemDetailBinding;
import com.evritro.app.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps a whole ItemDetailBinding as a child next to the container and the icon. Nothing is looked
 * up or bound here.
 */
public final class FragPostBinding extends app.ui.binding.ListItemBinding {

    public FragPostBinding(@NonNull LinearLayout rootView, 
        LinearLayout container,
        ImageView icon,
        ItemDetailBinding detailBinding) {
        super(container, icon, detailBinding);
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
    public static FragPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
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
            View detailBindingView = ViewBindings.findChildViewById(rootView, id);
            if (detailBindingView == null) {
                break missingId;
            }
            ItemDetailBinding detailBinding = ItemDetailBinding.bind(detailBindingView);

            return new FragPostBinding((LinearLayout) rootView, container, icon, detailBinding);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
