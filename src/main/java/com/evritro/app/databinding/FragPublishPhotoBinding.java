/*
 * Binds the frag_publish_photo layout, which combines category chips, a text field, several labels
 * and three nested layout bindings. bind looks up fourteen children in order, builds the header
 * binding directly from two of them, and binds three includes through their own bind methods. The
 * constructor forwards part of the views to the CategoriesScreenBinding superclass. It keeps the
 * rest, plus second references to some forwarded views, in its own fields.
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

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.evritro.app.feature_stream_events.presenter.categories.CategoriesChipsView;

public final class FragPublishPhotoBinding extends app.ui.binding.CategoriesScreenBinding {
    /**
     * Thirteen parameters, several sharing a type: four TextViews and two ImageViews. A swap
     * among same-typed arguments compiles silently, so order must match the fields exactly.
     */
    public FragPublishPhotoBinding(@NonNull LinearLayout rootView, ImageView iconView, ItemHeaderBinding headerBinding, CategoriesChipsView chipsView, EditText searchField, LayoutEventCoverBinding footerBinding, TextView titleView, ImageView actionButton, LayoutPublishToolbarBinding toolbarBinding, TextView subtitleView, TextView captionView, FrameLayout container, TextView emptyMessage, LayoutProfilePhotoBinding listFooterBinding) {
        // The superclass receives null as its fifth, eighth and thirteenth arguments. The three
        // nested layout bindings are stored only in this class's fields.
        super(iconView, headerBinding, chipsView, searchField, null, titleView, actionButton, null, subtitleView, captionView, container, emptyMessage, null);
        this.rootView = rootView;
        // categoriesView, descriptionEt, mainIv and progressBarFl point to the same objects
        // already passed to the superclass. Reaching a view through either name gives one
        // instance.
        this.categoriesView = chipsView;
        this.descriptionEt = searchField;
        this.footerBinding = footerBinding;
        this.mainIv = actionButton;
        this.toolbarBinding = toolbarBinding;
        this.progressBarFl = container;
        this.profileBinding = listFooterBinding;
    }

    public final CategoriesChipsView categoriesView;

    public final EditText descriptionEt;

    /**
     * Built from the footer_binding include. This class is the only holder of it.
     */
    public final LayoutEventCoverBinding footerBinding;

    public final ImageView mainIv;

    public final LayoutPublishToolbarBinding toolbarBinding;

    public final FrameLayout progressBarFl;

    /**
     * Filled from the listFooterBinding parameter, which bind takes from the profile_binding
     * include.
     */
    public final LayoutProfilePhotoBinding profileBinding;

    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragPublishPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragPublishPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens only through addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.frag_publish_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragPublishPhotoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // The view under header_binding is used as a plain LinearLayout, not bound as an
            // include. It is combined with event_label below instead of going through
            // ItemHeaderBinding.bind.
            id = R.id.header_binding;
            LinearLayout publishButton = ViewBindings.findChildViewById(rootView, id);
            if (publishButton == null) {
                break missingId;
            }

            id = R.id.event_label;
            TextView eventLabel = ViewBindings.findChildViewById(rootView, id);
            if (eventLabel == null) {
                break missingId;
            }
            // The screen's header is two views: its label heads the event, its container publishes.
            ItemHeaderBinding headerBinding = new ItemHeaderBinding(publishButton, null, eventLabel, publishButton);

            // headerBinding already exists at this point. If a later lookup breaks out, it is
            // simply discarded.
            id = R.id.categories_view;
            CategoriesChipsView categoriesView = ViewBindings.findChildViewById(rootView, id);
            if (categoriesView == null) {
                break missingId;
            }

            id = R.id.description_et;
            EditText descriptionEt = ViewBindings.findChildViewById(rootView, id);
            if (descriptionEt == null) {
                break missingId;
            }

            id = R.id.footer_binding;
            View footerBindingView = ViewBindings.findChildViewById(rootView, id);
            if (footerBindingView == null) {
                break missingId;
            }
            // The nested bind runs as soon as the include is found, before title_view is checked.
            LayoutEventCoverBinding footerBinding = LayoutEventCoverBinding.bind(footerBindingView);

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // main_iv is the view the constructor receives as actionButton and stores as mainIv.
            id = R.id.main_iv;
            ImageView mainIv = ViewBindings.findChildViewById(rootView, id);
            if (mainIv == null) {
                break missingId;
            }

            id = R.id.toolbar_binding;
            View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBindingView == null) {
                break missingId;
            }
            LayoutPublishToolbarBinding toolbarBinding = LayoutPublishToolbarBinding.bind(toolbarBindingView);

            id = R.id.subtitle_view;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.caption_view;
            TextView captionView = ViewBindings.findChildViewById(rootView, id);
            if (captionView == null) {
                break missingId;
            }

            // progress_bar_fl becomes the constructor's container argument. The superclass gets it
            // as its eleventh argument.
            id = R.id.progress_bar_fl;
            FrameLayout progressBarFl = ViewBindings.findChildViewById(rootView, id);
            if (progressBarFl == null) {
                break missingId;
            }

            id = R.id.empty_message;
            TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
            if (emptyMessage == null) {
                break missingId;
            }

            // profile_binding is the last lookup. Its binding becomes the constructor's
            // listFooterBinding.
            id = R.id.profile_binding;
            View profileBindingView = ViewBindings.findChildViewById(rootView, id);
            if (profileBindingView == null) {
                break missingId;
            }
            LayoutProfilePhotoBinding profileBinding = LayoutProfilePhotoBinding.bind(profileBindingView);

            // Example trace: the view found for R.id.main_iv fills the eighth slot, actionButton.
            // The superclass receives it as its seventh argument, and this class stores it as
            // mainIv.
            return new FragPublishPhotoBinding((LinearLayout) rootView, iconView, headerBinding, categoriesView, descriptionEt, footerBinding, titleView, mainIv, toolbarBinding, subtitleView, captionView, progressBarFl, emptyMessage, profileBinding);
        }
        // Only the first missing ID is reported. All lookups after it are skipped.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
