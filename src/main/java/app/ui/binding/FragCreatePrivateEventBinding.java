/*
 * Gives typed access to the form for creating a private event, laid out by
 * frag_create_private_event under a LinearLayout root. The form holds text input layouts with
 * their edit texts, a plain duration EditText, a tab layout, a header text, two custom views for
 * categories and participants, and three nested row bindings. inflate builds the tree and hands
 * the root to bind, which looks up eighteen children in a fixed order and throws on the first one
 * absent. Only a complete lookup reaches the private constructor, so a returned binding has every
 * field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;
import com.evritro.app.databinding.LayoutCoverRowBinding;
import com.evritro.app.databinding.LayoutSwitchRowBinding;
import com.evritro.app.feature_stream_events.presenter.categories.CategoriesChipsView;
import com.evritro.app.feature_stream_events.presenter.paticipants.EventParticipantsView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * No public constructor, so bind is the only route to an instance.
 */
public final class FragCreatePrivateEventBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding from the databinding package over the view with id event_cover.
     */
    @NonNull
    public final LayoutCoverRowBinding eventCover;

    /**
     * Layouts and edit texts are found independently by id. The binding does not check that
     * titleEt sits inside videoTitleTil, aboutEt inside descriptionInputLayout or eventDateTimeEt
     * inside privateLiveStartTimeTil, so that pairing rests on the layout alone.
     */
    @NonNull
    public final TextInputLayout videoTitleTil;

    @NonNull
    public final TextInputEditText titleEt;

    @NonNull
    public final TextInputLayout locationTil;

    @NonNull
    public final TextInputEditText locationEt;

    @NonNull
    public final TextInputLayout descriptionInputLayout;

    @NonNull
    public final TextInputEditText aboutEt;

    @NonNull
    public final TextInputLayout privateLiveStartTimeTil;

    @NonNull
    public final TextInputEditText eventDateTimeEt;

    /**
     * durationEt is a plain EditText with no TextInputLayout field, unlike the other inputs here.
     */
    @NonNull
    public final EditText durationEt;

    @NonNull
    public final TextInputLayout priceTil;

    @NonNull
    public final TextInputEditText priceEt;

    /**
     * A custom view type looked up directly; the id must point at a CategoriesChipsView, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CategoriesChipsView privateLiveCategoriesView;

    /**
     * TabLayout from Material; its tabs and selection listener are not set by the binding.
     */
    @NonNull
    public final TabLayout roleTypeTl;

    @NonNull
    public final TextView participantsHeaderText;

    @NonNull
    public final EventParticipantsView privateLiveParticipantsView;

    /**
     * The two remaining rows are nested bindings: LayoutSwitchRowBinding comes from the
     * databinding package, while LayoutModelReleaseButtonBinding comes from this package.
     */
    @NonNull
    public final LayoutSwitchRowBinding privateLiveRecordStreamSwitch;

    @NonNull
    public final LayoutModelReleaseButtonBinding privateLiveModelReleaseTv;

    /**
     * Private and free of checks; it only stores the references bind has already verified as
     * non-null.
     */
    private FragCreatePrivateEventBinding(
            @NonNull LinearLayout rootView,
            @NonNull LayoutCoverRowBinding eventCover,
            @NonNull TextInputLayout videoTitleTil,
            @NonNull TextInputEditText titleEt,
            @NonNull TextInputLayout locationTil,
            @NonNull TextInputEditText locationEt,
            @NonNull TextInputLayout descriptionInputLayout,
            @NonNull TextInputEditText aboutEt,
            @NonNull TextInputLayout privateLiveStartTimeTil,
            @NonNull TextInputEditText eventDateTimeEt,
            @NonNull EditText durationEt,
            @NonNull TextInputLayout priceTil,
            @NonNull TextInputEditText priceEt,
            @NonNull CategoriesChipsView privateLiveCategoriesView,
            @NonNull TabLayout roleTypeTl,
            @NonNull TextView participantsHeaderText,
            @NonNull EventParticipantsView privateLiveParticipantsView,
            @NonNull LayoutSwitchRowBinding privateLiveRecordStreamSwitch,
            @NonNull LayoutModelReleaseButtonBinding privateLiveModelReleaseTv) {
        this.rootView = rootView;
        this.eventCover = eventCover;
        this.videoTitleTil = videoTitleTil;
        this.titleEt = titleEt;
        this.locationTil = locationTil;
        this.locationEt = locationEt;
        this.descriptionInputLayout = descriptionInputLayout;
        this.aboutEt = aboutEt;
        this.privateLiveStartTimeTil = privateLiveStartTimeTil;
        this.eventDateTimeEt = eventDateTimeEt;
        this.durationEt = durationEt;
        this.priceTil = priceTil;
        this.priceEt = priceEt;
        this.privateLiveCategoriesView = privateLiveCategoriesView;
        this.roleTypeTl = roleTypeTl;
        this.participantsHeaderText = participantsHeaderText;
        this.privateLiveParticipantsView = privateLiveParticipantsView;
        this.privateLiveRecordStreamSwitch = privateLiveRecordStreamSwitch;
        this.privateLiveModelReleaseTv = privateLiveModelReleaseTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragCreatePrivateEventBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the form detached, with no parent and no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragCreatePrivateEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the form root, not parent, reaches bind; parent still
        // informs the root's layout params.
        View root = inflater.inflate(R.layout.frag_create_private_event, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragCreatePrivateEventBinding bind(@NonNull View rootView) {
        // Assigned before each lookup; a break leaves it on the first missing id, which becomes
        // the exception message.
        int id;
        // A break anywhere in this block skips the final return and lands on the error path.
        missingId: {

            // The cover row is found as a plain View and wrapped by LayoutCoverRowBinding.bind;
            // this check covers only the container, not what the nested bind needs.
            id = R.id.event_cover;
            View eventCoverView = ViewBindings.findChildViewById(rootView, id);
            if (eventCoverView == null) {
                break missingId;
            }
            LayoutCoverRowBinding eventCover = LayoutCoverRowBinding.bind(eventCoverView);

            // Order is fixed: when several views are absent, only the earliest in this sequence is
            // reported.
            id = R.id.video_title_til;
            TextInputLayout videoTitleTil = ViewBindings.findChildViewById(rootView, id);
            if (videoTitleTil == null) {
                break missingId;
            }

            id = R.id.title_et;
            TextInputEditText titleEt = ViewBindings.findChildViewById(rootView, id);
            if (titleEt == null) {
                break missingId;
            }

            id = R.id.location_til;
            TextInputLayout locationTil = ViewBindings.findChildViewById(rootView, id);
            if (locationTil == null) {
                break missingId;
            }

            id = R.id.location_et;
            TextInputEditText locationEt = ViewBindings.findChildViewById(rootView, id);
            if (locationEt == null) {
                break missingId;
            }

            id = R.id.description_input_layout;
            TextInputLayout descriptionInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (descriptionInputLayout == null) {
                break missingId;
            }

            id = R.id.about_et;
            TextInputEditText aboutEt = ViewBindings.findChildViewById(rootView, id);
            if (aboutEt == null) {
                break missingId;
            }

            id = R.id.private_live_start_time_til;
            TextInputLayout privateLiveStartTimeTil = ViewBindings.findChildViewById(rootView, id);
            if (privateLiveStartTimeTil == null) {
                break missingId;
            }

            id = R.id.event_date_time_et;
            TextInputEditText eventDateTimeEt = ViewBindings.findChildViewById(rootView, id);
            if (eventDateTimeEt == null) {
                break missingId;
            }

            id = R.id.duration_et;
            EditText durationEt = ViewBindings.findChildViewById(rootView, id);
            if (durationEt == null) {
                break missingId;
            }

            id = R.id.price_til;
            TextInputLayout priceTil = ViewBindings.findChildViewById(rootView, id);
            if (priceTil == null) {
                break missingId;
            }

            id = R.id.price_et;
            TextInputEditText priceEt = ViewBindings.findChildViewById(rootView, id);
            if (priceEt == null) {
                break missingId;
            }

            // findChildViewById returns a generic type, so the cast to CategoriesChipsView happens
            // on assignment and fails with ClassCastException if the id names another kind of
            // view.
            id = R.id.private_live_categories_view;
            CategoriesChipsView privateLiveCategoriesView = ViewBindings.findChildViewById(rootView, id);
            if (privateLiveCategoriesView == null) {
                break missingId;
            }

            id = R.id.role_type_tl;
            TabLayout roleTypeTl = ViewBindings.findChildViewById(rootView, id);
            if (roleTypeTl == null) {
                break missingId;
            }

            id = R.id.participants_header_text;
            TextView participantsHeaderText = ViewBindings.findChildViewById(rootView, id);
            if (participantsHeaderText == null) {
                break missingId;
            }

            // The same holds for EventParticipantsView: only presence and type are checked, and
            // the binding sets no participants.
            id = R.id.private_live_participants_view;
            EventParticipantsView privateLiveParticipantsView = ViewBindings.findChildViewById(rootView, id);
            if (privateLiveParticipantsView == null) {
                break missingId;
            }

            // Looked up as a plain View and then wrapped; a null container breaks before the
            // nested bind runs.
            id = R.id.private_live_record_stream_switch;
            View privateLiveRecordStreamSwitchView = ViewBindings.findChildViewById(rootView, id);
            if (privateLiveRecordStreamSwitchView == null) {
                break missingId;
            }
            LayoutSwitchRowBinding privateLiveRecordStreamSwitch = LayoutSwitchRowBinding.bind(privateLiveRecordStreamSwitchView);

            id = R.id.private_live_model_release_tv;
            View privateLiveModelReleaseTvView = ViewBindings.findChildViewById(rootView, id);
            if (privateLiveModelReleaseTvView == null) {
                break missingId;
            }
            LayoutModelReleaseButtonBinding privateLiveModelReleaseTv = LayoutModelReleaseButtonBinding.bind(privateLiveModelReleaseTvView);

            // The root cast requires a LinearLayout; another root type throws ClassCastException
            // after all eighteen lookups succeed.
            return new FragCreatePrivateEventBinding((LinearLayout) rootView, eventCover, videoTitleTil, titleEt, locationTil, locationEt, descriptionInputLayout, aboutEt, privateLiveStartTimeTil, eventDateTimeEt, durationEt, priceTil, priceEt, privateLiveCategoriesView, roleTypeTl, participantsHeaderText, privateLiveParticipantsView, privateLiveRecordStreamSwitch, privateLiveModelReleaseTv);
        }
        // Turns the saved id into a package:id/entry name, such as ...:id/duration_et for an
        // absent duration field.
        String missingIdName = rootView.getResources().getResourceName(id);
        // The failure is an unchecked NullPointerException, so callers of bind and inflate get no
        // compile-time warning of it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
