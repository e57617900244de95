/*
 * Binds the layout_footer resource to a holder for its root LinearLayout and two text views. The
 * inflate overloads build the tree from that layout and hand its root to bind, and bind can also
 * wrap a tree inflated elsewhere. bind looks each id up beneath the root and, at the first one it
 * cannot find, breaks out of the labelled block to throw.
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

public final class LayoutFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    private LayoutFooterBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView title,
            @NonNull TextView subtitle) {
        this.rootView = rootView;
        // title holds the view with id content_top_text_view and subtitle the one with id
        // content_bottom_text_view; the fields are final, so a holder keeps these views for its
        // whole life.
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can give the root the parent's layout params, but
        // false keeps it detached; attaching is done by addView below, so a true flag needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFooterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {

            id = R.id.content_top_text_view;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.content_bottom_text_view;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            return new LayoutFooterBinding((LinearLayout) rootView, title, subtitle);
        }
        // id keeps the last id tried, so after a break it names the missing view: with the top
        // view present and the bottom one absent, the message ends in the full package:type/entry
        // name of content_bottom_text_view.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
