/*
 * Binds the event participants layout: a LinearLayout root holding a photographer container, the
 * lead photographer's figure and a RecyclerView of photos. inflate builds
 * R.layout.view_event_participants and delegates to bind, which finds the three children in order
 * and throws a NullPointerException naming the first id it cannot find. The lead figure is an
 * included layout, so it is held as its own nested binding rather than as a plain view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;
import com.evritro.app.databinding.LayoutParticipantFigureBinding;

public final class ViewEventParticipantsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout photographerHolderCl;

    /**
     * A nested binding whose views come from LayoutParticipantFigureBinding.bind on the included
     * layout's root.
     */
    @NonNull
    public final LayoutParticipantFigureBinding leadPhotoFigure;

    @NonNull
    public final RecyclerView photosRecyclerView;

    private ViewEventParticipantsBinding(
            @NonNull LinearLayout rootView,
            @NonNull ConstraintLayout photographerHolderCl,
            @NonNull LayoutParticipantFigureBinding leadPhotoFigure,
            @NonNull RecyclerView photosRecyclerView) {
        this.rootView = rootView;
        this.photographerHolderCl = photographerHolderCl;
        this.leadPhotoFigure = leadPhotoFigure;
        this.photosRecyclerView = photosRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEventParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEventParticipantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_event_participants, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEventParticipantsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {

            id = R.id.photographer_holder_cl;
            ConstraintLayout photographerHolderCl = ViewBindings.findChildViewById(rootView, id);
            if (photographerHolderCl == null) {
                break missingId;
            }

            id = R.id.lead_photo_figure;
            // Looked up as a plain View first: the null check needs the raw child, and only then
            // is it handed to the nested binding.
            View leadPhotoFigureView = ViewBindings.findChildViewById(rootView, id);
            if (leadPhotoFigureView == null) {
                break missingId;
            }
            // The nested binding is built before photos_recycler_view is looked up, so the
            // included layout's own bind runs even if that recycler is then found missing.
            LayoutParticipantFigureBinding leadPhotoFigure = LayoutParticipantFigureBinding.bind(leadPhotoFigureView);

            id = R.id.photos_recycler_view;
            RecyclerView photosRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (photosRecyclerView == null) {
                break missingId;
            }

            // rootView must be a LinearLayout; the cast throws otherwise.
            return new ViewEventParticipantsBinding((LinearLayout) rootView, photographerHolderCl, leadPhotoFigure, photosRecyclerView);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
