/*
 * Serves two ways: inflate and bind turn the item_ambassador layout into an instance holding four
 * views, while two public constructors let other code wrap views it already found. Every
 * constructor sets its own group of fields and assigns null to the rest, so which fields can be
 * read depends on how the instance was made; bind only reaches the private one. The four getters
 * return the reaction text views as stored.
 */
package app.ui.binding;

import com.google.android.material.card.MaterialCardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;

/**
 * Holds an ambassador cell (item_ambassador), a user row of the connections list or the reaction counts of a feed item; the views of the other forms are null.
 */
public final class ItemAmbassadorBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final ImageView profilePictureIv;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView liveTv;

    @NonNull
    public final ImageButton followButton;

    /**
     * This and the six fields after it are set only by the public constructors; an instance from
     * bind or inflate has all seven null.
     */
    @Nullable
    public final MaterialCardView card;

    @Nullable
    public final ImageView avatar;

    @Nullable
    public final ImageView check;

    @Nullable
    public final TextView likeTv;

    @Nullable
    public final TextView inspirationalTv;

    @Nullable
    public final TextView artisticTv;

    @Nullable
    public final TextView originalTv;

    /**
     * Called only from bind with the four views it found; the seven nullable fields stay null.
     */
    private ItemAmbassadorBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView profilePictureIv,
            @NonNull TextView name,
            @NonNull TextView liveTv,
            @NonNull ImageButton followButton) {
        this.rootView = rootView;
        this.profilePictureIv = profilePictureIv;
        this.name = name;
        this.liveTv = liveTv;
        this.followButton = followButton;
        this.card = null;
        this.avatar = null;
        this.check = null;
        this.likeTv = null;
        this.inspirationalTv = null;
        this.artisticTv = null;
        this.originalTv = null;
    }

    // A user row of the connections list.
    public ItemAmbassadorBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView card,
            @NonNull ImageView avatar,
            @NonNull TextView name,
            @NonNull ImageView check) {
        // profilePictureIv, liveTv and followButton stay null in this form, so ambassador-cell
        // code reading them would get null.
        this.rootView = rootView;
        this.profilePictureIv = null;
        this.name = name;
        this.liveTv = null;
        this.followButton = null;
        this.card = card;
        this.avatar = avatar;
        this.check = check;
        this.likeTv = null;
        this.inspirationalTv = null;
        this.artisticTv = null;
        this.originalTv = null;
    }

    // The reaction counts of a feed item.
    public ItemAmbassadorBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView likeTv,
            @NonNull TextView inspirationalTv,
            @NonNull TextView artisticTv,
            @NonNull TextView originalTv) {
        this.rootView = rootView;
        this.profilePictureIv = null;
        // name is null too, so apart from the root only the four reaction counts are usable.
        this.name = null;
        this.liveTv = null;
        this.followButton = null;
        this.card = null;
        this.avatar = null;
        this.check = null;
        this.likeTv = likeTv;
        this.inspirationalTv = inspirationalTv;
        this.artisticTv = artisticTv;
        this.originalTv = originalTv;
    }

    // The reaction buttons under the names the post screen gives them.
    public TextView getLikeView() {
        // Each getter returns what the constructor stored: the matching text view for the reaction
        // form and null for an instance built any other way.
        return likeTv;
    }

    public TextView getInspirationalView() {
        return inspirationalTv;
    }

    public TextView getOriginalView() {
        return originalTv;
    }

    public TextView getArtisticView() {
        return artisticTv;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAmbassadorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAmbassadorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the layout root, not the parent, is returned; parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_ambassador, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAmbassadorBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so at a break it names the first missing view; for
        // example, a tree without live_tv stops at the third step with id equal to R.id.live_tv.
        missingId: {

            id = R.id.profile_picture_iv;
            ImageView profilePictureIv = ViewBindings.findChildViewById(rootView, id);
            if (profilePictureIv == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.live_tv;
            TextView liveTv = ViewBindings.findChildViewById(rootView, id);
            if (liveTv == null) {
                break missingId;
            }

            id = R.id.follow_button;
            ImageButton followButton = ViewBindings.findChildViewById(rootView, id);
            if (followButton == null) {
                break missingId;
            }

            // The cast expects the top element of item_ambassador to be a ConstraintLayout and
            // throws ClassCastException otherwise.
            return new ItemAmbassadorBinding((ConstraintLayout) rootView, profilePictureIv, name, liveTv, followButton);
        }
        // Only reached through a break from the block above; the resource name of the missing id
        // goes into the exception text.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
