/*
 * Inflates R.layout.frag_notification_settings and gathers its back and save controls and eight
 * switches into final public fields, so callers reach them without repeated lookups. Both inflate
 * overloads end in bind, which looks each view up by ID in a fixed order and hands them all to the
 * private constructor in one step. If any lookup comes back empty, no instance is made, and bind
 * throws with the resource name of the first missing ID. The binding holds no state beyond these
 * view references, which are set once and never change.
 */
package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Instances come only from bind, because the constructor is private, so every field of a built
 * instance refers to a view that bind actually found.
 */
public final class FragNotificationSettingsBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; bind casts the given root to LinearLayout, so a
     * root of another type fails there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView saveButton;

    @NonNull
    public final SwitchMaterial awardsSw;

    @NonNull
    public final SwitchMaterial newFollowersSw;

    @NonNull
    public final SwitchMaterial messagesSw;

    @NonNull
    public final SwitchMaterial eventsOfConnectionsSw;

    @NonNull
    public final SwitchMaterial confirmationOfCoAuthorshipSw;

    @NonNull
    public final SwitchMaterial markedAsCoAuthorSw;

    @NonNull
    public final SwitchMaterial photoEventsSw;

    @NonNull
    public final SwitchMaterial invitationsSw;

    /**
     * Does no checks of its own and relies on bind having confirmed that each view is non-null;
     * the parameter order must match the call at the end of bind.
     */
    private FragNotificationSettingsBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView backButton,
            @NonNull TextView saveButton,
            @NonNull SwitchMaterial awardsSw,
            @NonNull SwitchMaterial newFollowersSw,
            @NonNull SwitchMaterial messagesSw,
            @NonNull SwitchMaterial eventsOfConnectionsSw,
            @NonNull SwitchMaterial confirmationOfCoAuthorshipSw,
            @NonNull SwitchMaterial markedAsCoAuthorSw,
            @NonNull SwitchMaterial photoEventsSw,
            @NonNull SwitchMaterial invitationsSw) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.saveButton = saveButton;
        this.awardsSw = awardsSw;
        this.newFollowersSw = newFollowersSw;
        this.messagesSw = messagesSw;
        this.eventsOfConnectionsSw = eventsOfConnectionsSw;
        this.confirmationOfCoAuthorshipSw = confirmationOfCoAuthorshipSw;
        this.markedAsCoAuthorSw = markedAsCoAuthorSw;
        this.photoEventsSw = photoEventsSw;
        this.invitationsSw = invitationsSw;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
     * methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout_ attributes from the XML are
     * not turned into layout params until some parent adds it.
     */
    @NonNull
    public static FragNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout params from it, while false
        // keeps the inflater from attaching; attaching happens through addView just below.
        View root = inflater.inflate(R.layout.frag_notification_settings, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragNotificationSettingsBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID whose
        // lookup failed.
        int id;
        missingId: {

            // Lookups run in field order and stop at the first miss; with both awards_sw and
            // invitations_sw absent, the error names only awards_sw.
            id = R.id.back_button;
            // findChildViewById searches below rootView and returns null when no view has the ID;
            // a view of another class under this ID fails the typed assignment with a
            // ClassCastException instead of the missing-view error.
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.save_button;
            TextView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.awards_sw;
            SwitchMaterial awardsSw = ViewBindings.findChildViewById(rootView, id);
            if (awardsSw == null) {
                break missingId;
            }

            id = R.id.new_followers_sw;
            SwitchMaterial newFollowersSw = ViewBindings.findChildViewById(rootView, id);
            if (newFollowersSw == null) {
                break missingId;
            }

            id = R.id.messages_sw;
            SwitchMaterial messagesSw = ViewBindings.findChildViewById(rootView, id);
            if (messagesSw == null) {
                break missingId;
            }

            id = R.id.events_of_connections_sw;
            SwitchMaterial eventsOfConnectionsSw = ViewBindings.findChildViewById(rootView, id);
            if (eventsOfConnectionsSw == null) {
                break missingId;
            }

            id = R.id.confirmation_of_co_authorship_sw;
            SwitchMaterial confirmationOfCoAuthorshipSw = ViewBindings.findChildViewById(rootView, id);
            if (confirmationOfCoAuthorshipSw == null) {
                break missingId;
            }

            id = R.id.marked_as_co_author_sw;
            SwitchMaterial markedAsCoAuthorSw = ViewBindings.findChildViewById(rootView, id);
            if (markedAsCoAuthorSw == null) {
                break missingId;
            }

            id = R.id.photo_events_sw;
            SwitchMaterial photoEventsSw = ViewBindings.findChildViewById(rootView, id);
            if (photoEventsSw == null) {
                break missingId;
            }

            id = R.id.invitations_sw;
            SwitchMaterial invitationsSw = ViewBindings.findChildViewById(rootView, id);
            if (invitationsSw == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed; the cast of rootView to LinearLayout
            // happens here, after every search has run.
            return new FragNotificationSettingsBinding((LinearLayout) rootView, backButton, saveButton, awardsSw, newFollowersSw, messagesSw, eventsOfConnectionsSw, confirmationOfCoAuthorshipSw, markedAsCoAuthorSw, photoEventsSw, invitationsSw);
        }
        // getResourceName gives the full package:type/entry name of the failed ID for the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
