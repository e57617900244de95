/*
 * Gives typed access to seven required child views of the item_stream_event layout. inflate builds
 * that layout and passes it to bind, which finds each view by id and throws on the first one
 * missing; a public constructor lets code that found the views itself build the same object. Both
 * routes end in the private constructor, the only place the final fields are set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;

public final class ItemStreamEventBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView eventTitle;

    @NonNull
    public final TextView eventDate;

    @NonNull
    public final TextView eventDescription;

    @NonNull
    public final TextView price;

    // Built by the stream event adapter in the order of its lookups.
    public ItemStreamEventBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View backgroundView,
            @NonNull TextView eventDate,
            @NonNull TextView eventDescription,
            @NonNull TextView price,
            @NonNull ProgressBar progressBar,
            @NonNull ImageView cover,
            @NonNull TextView eventTitle) {
        // Only the argument order changes: the public signature's three TextViews come before the
        // progress bar, and this call reorders them into the private constructor's order. Since
        // date, description, price and title are all TextViews, swapping two of them at a call
        // site still compiles but fills the wrong fields.
        this(rootView, backgroundView, cover, progressBar, eventTitle, eventDate, eventDescription, price);
    }

    /**
     * Parameters follow the lookup order in bind.
     */
    private ItemStreamEventBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View backgroundView,
            @NonNull ImageView cover,
            @NonNull ProgressBar progressBar,
            @NonNull TextView eventTitle,
            @NonNull TextView eventDate,
            @NonNull TextView eventDescription,
            @NonNull TextView price) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.cover = cover;
        this.progressBar = progressBar;
        this.eventTitle = eventTitle;
        this.eventDate = eventDate;
        this.eventDescription = eventDescription;
        this.price = price;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStreamEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStreamEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root comes back for bind; a non-null parent is
        // needed whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_stream_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStreamEventBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks with id still set to that step's id; for instance, if progressBar
        // is absent, id is R.id.progressBar and the four text lookups are skipped.
        missingId: {

            id = R.id.eventBackground;
            // Read as a plain View, so any view type carrying this id is accepted.
            View backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.eventCover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.secondaryText;
            // The id secondaryText fills eventTitle, and descriptionText fills eventDescription
            // below, so field names and id names differ.
            TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
            if (eventTitle == null) {
                break missingId;
            }

            id = R.id.eventDate;
            TextView eventDate = ViewBindings.findChildViewById(rootView, id);
            if (eventDate == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            TextView eventDescription = ViewBindings.findChildViewById(rootView, id);
            if (eventDescription == null) {
                break missingId;
            }

            id = R.id.eventPrice;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            // Arguments match the private constructor's order; the root cast needs a
            // ConstraintLayout at the top of the layout.
            return new ItemStreamEventBinding((ConstraintLayout) rootView, backgroundView, cover, progressBar, eventTitle, eventDate, eventDescription, price);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
