/*
 * Binds the frag_report layout. bind finds a full-screen loading container, an image, a content
 * LinearLayout, an EditText, a header include and a title under the root. The constructor passes
 * five of these to the EditTextFormBinding superclass. It keeps the loading container, a second
 * reference to the EditText and the LinearLayout root in its own fields. A missing child makes
 * bind throw a NullPointerException naming the first absent ID.
 */
package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.ItemHeaderBinding;
import com.evritro.app.R;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class FragReportBinding extends app.ui.binding.EditTextFormBinding {
    /**
     * Mixes direct views with a nested ItemHeaderBinding. contentLayout is a LinearLayout and
     * searchField is an EditText; all are stored as passed, unchecked.
     */
    public FragReportBinding(@NonNull LinearLayout rootView, FrameLayout loadingOverScreen, ImageView imageView, LinearLayout contentLayout, EditText searchField, ItemHeaderBinding content, TextView titleView) {
        // searchField goes to the superclass and is also stored as reportEt, so both names refer
        // to one EditText. loadingOverScreen is held only here.
        super(imageView, contentLayout, searchField, content, titleView);
        this.rootView = rootView;
        this.loadingOverScreen = loadingOverScreen;
        this.reportEt = searchField;
    }

    public final EditText reportEt;

    /**
     * This view is never passed to the superclass; this field is its only holder.
     */
    @NonNull
    public final FrameLayout loadingOverScreen;

    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens only through addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.frag_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragReportBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // loading_over_screen is checked first, before any view the superclass needs.
            id = R.id.loading_over_screen;
            FrameLayout loadingOverScreen = ViewBindings.findChildViewById(rootView, id);
            if (loadingOverScreen == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // report_et is the view the constructor receives as searchField.
            id = R.id.report_et;
            EditText reportEt = ViewBindings.findChildViewById(rootView, id);
            if (reportEt == null) {
                break missingId;
            }

            // The header include is bound as soon as it is found. Its result is discarded if
            // title_view turns out to be missing.
            id = R.id.content;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            ItemHeaderBinding content = ItemHeaderBinding.bind(contentView);

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, with reportEt in the searchField slot. The
            // root must be a LinearLayout.
            return new FragReportBinding((LinearLayout) rootView, loadingOverScreen, imageView, contentLayout, reportEt, content, titleView);
        }
        // Only the first missing ID is reported, because the break skips the remaining lookups.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
