/*
 * Binds the public-event creation form: a cover row, title, location, about and date inputs with
 * their layouts and hint texts, a category chip view, a role TabLayout, a participants view, a
 * switch row and an action-button header. Three entries (cover_row, switch_row, action_button) are
 * includes turned into nested bindings; the rest are direct views. Only inflate and bind create
 * instances. bind resolves all sixteen ids in field order and throws a NullPointerException naming
 * the first missing id, so a returned binding holds every view and nested binding.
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

import app.ui.binding.ItemHeaderBinding;
import com.evritro.app.R;
import com.evritro.app.feature_stream_events.presenter.categories.CategoriesChipsView;
import com.evritro.app.feature_stream_events.presenter.paticipants.EventParticipantsView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragCreatePublicEventBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding for the cover_row include, created in bind before any other lookup.
     */
    @NonNull
    public final LayoutCoverRowBinding coverRow;

    @NonNull
    public final TextInputLayout titleLayout;

    @NonNull
    public final TextInputEditText titleEt;

    @NonNull
    public final TextInputLayout locationLayout;

    @NonNull
    public final TextInputEditText locationEt;

    @NonNull
    public final TextView aboutTv;

    @NonNull
    public final TextInputLayout aboutInputLayout;

    @NonNull
    public final TextInputEditText aboutEt;

    @NonNull
    public final TextView whenHintTv;

    @NonNull
    public final TextInputLayout whenInputLayout;

    @NonNull
    public final TextInputEditText eventDateTimeEt;

    /**
     * Filled from the categories id; bind assigns the lookup result to this type, so a view of
     * another class there would fail with a ClassCastException.
     */
    @NonNull
    public final CategoriesChipsView categories;

    @NonNull
    public final TabLayout roleTypeTl;

    @NonNull
    public final EventParticipantsView participants;

    /**
     * Nested binding built from the switch_row include.
     */
    @NonNull
    public final LayoutFutureEventSwitchBinding switchRow;

    @NonNull
    public final ItemHeaderBinding actionButton;

    private FragCreatePublicEventBinding(
            @NonNull LinearLayout rootView,
            @NonNull LayoutCoverRowBinding coverRow,
            @NonNull TextInputLayout titleLayout,
            @NonNull TextInputEditText titleEt,
            @NonNull TextInputLayout locationLayout,
            @NonNull TextInputEditText locationEt,
            @NonNull TextView aboutTv,
            @NonNull TextInputLayout aboutInputLayout,
            @NonNull TextInputEditText aboutEt,
            @NonNull TextView whenHintTv,
            @NonNull TextInputLayout whenInputLayout,
            @NonNull TextInputEditText eventDateTimeEt,
            @NonNull CategoriesChipsView categories,
            @NonNull TabLayout roleTypeTl,
            @NonNull EventParticipantsView participants,
            @NonNull LayoutFutureEventSwitchBinding switchRow,
            @NonNull ItemHeaderBinding actionButton) {
        this.rootView = rootView;
        this.coverRow = coverRow;
        this.titleLayout = titleLayout;
        this.titleEt = titleEt;
        this.locationLayout = locationLayout;
        this.locationEt = locationEt;
        this.aboutTv = aboutTv;
        this.aboutInputLayout = aboutInputLayout;
        this.aboutEt = aboutEt;
        this.whenHintTv = whenHintTv;
        this.whenInputLayout = whenInputLayout;
        this.eventDateTimeEt = eventDateTimeEt;
        this.categories = categories;
        this.roleTypeTl = roleTypeTl;
        this.participants = participants;
        this.switchRow = switchRow;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragCreatePublicEventBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout root's layout parameters have no parent to
        // resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragCreatePublicEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to inflate, so its return value is always the layout
        // root that bind expects; addView below attaches it on request and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.frag_create_public_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragCreatePublicEventBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup assigns id first, so the id left after a break is the one that failed; e.g.
        // a layout with everything up to event_date_time_et but no categories view reports
        // categories.
        missingId: {

            id = R.id.cover_row;
            View coverRowView = ViewBindings.findChildViewById(rootView, id);
            if (coverRowView == null) {
                break missingId;
            }
            // The nested bind runs as soon as the include is found and before the later lookups,
            // so any exception it throws surfaces ahead of the checks for the remaining ids.
            LayoutCoverRowBinding coverRow = LayoutCoverRowBinding.bind(coverRowView);

            id = R.id.title_layout;
            TextInputLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.title_et;
            TextInputEditText titleEt = ViewBindings.findChildViewById(rootView, id);
            if (titleEt == null) {
                break missingId;
            }

            id = R.id.location_layout;
            TextInputLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
            if (locationLayout == null) {
                break missingId;
            }

            id = R.id.location_et;
            TextInputEditText locationEt = ViewBindings.findChildViewById(rootView, id);
            if (locationEt == null) {
                break missingId;
            }

            id = R.id.about_tv;
            TextView aboutTv = ViewBindings.findChildViewById(rootView, id);
            if (aboutTv == null) {
                break missingId;
            }

            id = R.id.about_input_layout;
            TextInputLayout aboutInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (aboutInputLayout == null) {
                break missingId;
            }

            id = R.id.about_et;
            TextInputEditText aboutEt = ViewBindings.findChildViewById(rootView, id);
            if (aboutEt == null) {
                break missingId;
            }

            id = R.id.when_hint_tv;
            TextView whenHintTv = ViewBindings.findChildViewById(rootView, id);
            if (whenHintTv == null) {
                break missingId;
            }

            id = R.id.when_input_layout;
            TextInputLayout whenInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (whenInputLayout == null) {
                break missingId;
            }

            id = R.id.event_date_time_et;
            TextInputEditText eventDateTimeEt = ViewBindings.findChildViewById(rootView, id);
            if (eventDateTimeEt == null) {
                break missingId;
            }

            id = R.id.categories;
            // The generic lookup is assigned to CategoriesChipsView, so a view of another class
            // under this id throws ClassCastException here.
            CategoriesChipsView categories = ViewBindings.findChildViewById(rootView, id);
            if (categories == null) {
                break missingId;
            }

            id = R.id.role_type_tl;
            TabLayout roleTypeTl = ViewBindings.findChildViewById(rootView, id);
            if (roleTypeTl == null) {
                break missingId;
            }

            id = R.id.participants;
            EventParticipantsView participants = ViewBindings.findChildViewById(rootView, id);
            if (participants == null) {
                break missingId;
            }

            id = R.id.switch_row;
            View switchRowView = ViewBindings.findChildViewById(rootView, id);
            if (switchRowView == null) {
                break missingId;
            }
            // Same pattern as the cover row: existence is checked with a plain View lookup, then
            // LayoutFutureEventSwitchBinding.bind builds the nested binding.
            LayoutFutureEventSwitchBinding switchRow = LayoutFutureEventSwitchBinding.bind(switchRowView);

            id = R.id.action_button;
            View actionButtonView = ViewBindings.findChildViewById(rootView, id);
            if (actionButtonView == null) {
                break missingId;
            }
            ItemHeaderBinding actionButton = ItemHeaderBinding.bind(actionButtonView);

            // Seventeen arguments, root first, in the constructor's order. Several neighbours
            // share a type (layout then edit text, two TextViews), so a misplaced argument would
            // compile and cross fields.
            return new FragCreatePublicEventBinding((LinearLayout) rootView, coverRow, titleLayout, titleEt, locationLayout, locationEt, aboutTv, aboutInputLayout, aboutEt, whenHintTv, whenInputLayout, eventDateTimeEt, categories, roleTypeTl, participants, switchRow, actionButton);
        }
        // Reached only by a break; getResourceName returns the package:type/entry form, so the
        // message ends with id/ followed by the missing entry name.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
