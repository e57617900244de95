/*
 * Binds layout_promoted_by: a LinearLayout root with one image view, id avatar_iv. inflate builds
 * the tree and passes it to bind, which either returns a holder with both views or throws naming
 * the missing id.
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

public final class LayoutPromotedByBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView avatarIv;

    private LayoutPromotedByBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView avatarIv) {
        this.rootView = rootView;
        this.avatarIv = avatarIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPromotedByBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument form with no parent and no attach, so the returned root is
        // detached and has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPromotedByBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, because addView is called on it right
        // after inflation.
        View root = inflater.inflate(R.layout.layout_promoted_by, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPromotedByBinding bind(@NonNull View rootView) {
        int id;
        missingId: {

            id = R.id.avatar_iv;
            ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
            if (avatarIv == null) {
                break missingId;
            }

            return new LayoutPromotedByBinding((LinearLayout) rootView, avatarIv);
        }
        // id is always R.id.avatar_iv here, the only lookup in this bind.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
