/*
 * Binds the frag_update_scheduled_event form layout and builds two nested bindings from it: an
 * ItemHeaderBinding assembled from two views found here, and a LayoutSwitchRowBinding bound to a
 * row view. inflate creates the tree, and bind resolves thirteen IDs in a fixed order, throwing a
 * NullPointerException naming the first one absent. The constructor forwards most views to the
 * superclass and keeps several of them again in public fields under their layout names.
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

import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evritro.app.feature_stream_events.presenter.paticipants.EventParticipantsView;

/**
 * Participant form views: name, email and phone each pair an input with its layout, plus nested
 * header and settings-row bindings.
 */
public final class FragUpdateScheduledEventBinding extends app.ui.binding.EventParticipantsFormBinding {
    public final TextInputEditText aboutEt;
    public final ImageView coverIv;
    public final TextInputEditText locationEt;
    public final TextView paymentHintTv;
    /**
     * Built by LayoutSwitchRowBinding.bind on the view found under R.id.list_binding.
     */
    public final LayoutSwitchRowBinding listBinding;
    public final TextInputEditText titleEt;

    /**
     * Arguments are assigned by position and several share a type. Swapping two same-typed
     * arguments still compiles but binds the wrong view to a field.
     */
    public FragUpdateScheduledEventBinding(@NonNull LinearLayout rootView, TextInputEditText textInputEditText, TextInputLayout textInputLayout, ItemHeaderBinding itemHeaderBinding, ImageView imageView, ImageView imageView2, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2, EventParticipantsView eventParticipantsView, TextView textView, LayoutSwitchRowBinding settingsRowBinding, TextInputEditText textInputEditText3, TextInputLayout textInputLayout3) {
        // The superclass receives null in the tenth position; the settings-row binding reaches
        // this object only through listBinding.
        super(textInputEditText, textInputLayout, itemHeaderBinding, imageView, imageView2, textInputEditText2, textInputLayout2, eventParticipantsView, textView, null, textInputEditText3, textInputLayout3);
        this.rootView = rootView;
        this.aboutEt = textInputEditText;
        // coverIv takes the second ImageView argument; the first, the avatar image, goes only to
        // the superclass.
        this.coverIv = imageView2;
        this.locationEt = textInputEditText2;
        this.paymentHintTv = textView;
        this.listBinding = settingsRowBinding;
        this.titleEt = textInputEditText3;
    }

    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragUpdateScheduledEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragUpdateScheduledEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_update_scheduled_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragUpdateScheduledEventBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.about_et;
            TextInputEditText aboutEt = ViewBindings.findChildViewById(rootView, id);
            if (aboutEt == null) {
                break missingId;
            }

            id = R.id.name_layout;
            TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.header_binding;
            // The view under header_binding is fetched as a LinearLayout and is passed to
            // ItemHeaderBinding twice, as its first and last argument.
            LinearLayout saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.participants_label;
            TextView participantsLabel = ViewBindings.findChildViewById(rootView, id);
            if (participantsLabel == null) {
                break missingId;
            }
            // The screen's header is two views: its label heads the participants, its container saves.
            ItemHeaderBinding headerBinding = new ItemHeaderBinding(saveButton, null, participantsLabel, saveButton);

            // The header is built before the remaining lookups, so if a later view is missing,
            // this ItemHeaderBinding is discarded along with the exception.
            id = R.id.avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.cover_iv;
            ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
            if (coverIv == null) {
                break missingId;
            }

            id = R.id.location_et;
            TextInputEditText locationEt = ViewBindings.findChildViewById(rootView, id);
            if (locationEt == null) {
                break missingId;
            }

            id = R.id.email_layout;
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            id = R.id.participants_view;
            EventParticipantsView participantsView = ViewBindings.findChildViewById(rootView, id);
            if (participantsView == null) {
                break missingId;
            }

            id = R.id.payment_hint_tv;
            TextView paymentHintTv = ViewBindings.findChildViewById(rootView, id);
            if (paymentHintTv == null) {
                break missingId;
            }

            id = R.id.list_binding;
            // Fetched as a plain View; LayoutSwitchRowBinding.bind then resolves the row's own
            // children from it.
            View listBindingView = ViewBindings.findChildViewById(rootView, id);
            if (listBindingView == null) {
                break missingId;
            }
            LayoutSwitchRowBinding listBinding = LayoutSwitchRowBinding.bind(listBindingView);

            id = R.id.title_et;
            TextInputEditText titleEt = ViewBindings.findChildViewById(rootView, id);
            if (titleEt == null) {
                break missingId;
            }

            id = R.id.phone_layout;
            TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneLayout == null) {
                break missingId;
            }

            // Each TextInputEditText is followed by a TextInputLayout in the argument list (about
            // with name, location with email, title with phone), matching the constructor's
            // positions.
            return new FragUpdateScheduledEventBinding((LinearLayout) rootView, aboutEt, nameLayout, headerBinding, avatarImage, coverIv, locationEt, emailLayout, participantsView, paymentHintTv, listBinding, titleEt, phoneLayout);
        }
        // Example: with every view present except payment_hint_tv, id is R.id.payment_hint_tv here
        // and the list row is never bound.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
