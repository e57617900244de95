/*
 * Binds layout_participant_figure: a root LinearLayout with two border views, three text views and
 * an included photo layout, which LayoutParticipantPhotoBinding binds and this class keeps as a
 * nested holder. inflate builds the tree and passes it to bind, which checks the six ids in a
 * fixed order and stops at the first one absent. The nested holder is built in the middle of that
 * sequence, so a fault inside the included layout is raised by the nested bind before the header,
 * footer and remove views are looked up.
 */
package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;

public final class LayoutParticipantFigureBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View blackBorder;

    @NonNull
    public final View redBorder;

    /**
     * Holder for the included photo layout; the photo's own image views are reached through it,
     * not through fields of this class.
     */
    @NonNull
    public final LayoutParticipantPhotoBinding innerBinding;

    @NonNull
    public final TextView headerView;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final TextView removeTv;

    private LayoutParticipantFigureBinding(
            @NonNull LinearLayout rootView,
            @NonNull View blackBorder,
            @NonNull View redBorder,
            @NonNull LayoutParticipantPhotoBinding innerBinding,
            @NonNull TextView headerView,
            @NonNull TextView footerView,
            @NonNull TextView removeTv) {
        this.rootView = rootView;
        this.blackBorder = blackBorder;
        this.redBorder = redBorder;
        this.innerBinding = innerBinding;
        this.headerView = headerView;
        this.footerView = footerView;
        this.removeTv = removeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutParticipantFigureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutParticipantFigureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_participant_figure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutParticipantFigureBinding bind(@NonNull View rootView) {
        int id;
        missingId: {

            id = R.id.black_border;
            View blackBorder = ViewBindings.findChildViewById(rootView, id);
            if (blackBorder == null) {
                break missingId;
            }

            id = R.id.red_border;
            View redBorder = ViewBindings.findChildViewById(rootView, id);
            if (redBorder == null) {
                break missingId;
            }

            id = R.id.inner_binding;
            // This finds the root of the included layout by the include id; the nested bind then
            // looks up profile_photo_iv and message_view1 beneath that root and casts the root to
            // FrameLayout.
            View innerBindingView = ViewBindings.findChildViewById(rootView, id);
            if (innerBindingView == null) {
                break missingId;
            }
            // If this nested bind fails, its exception names the inner id, for example
            // message_view1, not inner_binding, since it runs its own lookup and its own throw.
            LayoutParticipantPhotoBinding innerBinding = LayoutParticipantPhotoBinding.bind(innerBindingView);

            id = R.id.header_view;
            TextView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.footer_view;
            TextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = R.id.remove_tv;
            TextView removeTv = ViewBindings.findChildViewById(rootView, id);
            if (removeTv == null) {
                break missingId;
            }

            return new LayoutParticipantFigureBinding((LinearLayout) rootView, blackBorder, redBorder, innerBinding, headerView, footerView, removeTv);
        }
        // Because id is reassigned before each lookup, it names the first missing view in order:
        // with red_border and remove_tv both absent, the message reports red_border only.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
